/*
 * Runs the main map screen of a ride-booking app. It shows the user's position, the chosen start
 * and end points and a car marker for each online driver nearby, and lets a logged-in user open an
 * order form. Position updates come from LatLng events posted on EventBus, or from a Baidu
 * LocationClient listener once initLocation starts it; driver points come from a POST request that
 * repeats every two seconds. All four server calls share one NoHttp queue, and onSucceed tells
 * their replies apart by the what code given when each was queued. Start and end are set from
 * search-window callbacks, "my position" shortcuts or places returned by SelectAlwaysActivity, and
 * each change reframes the map around the known points.
 */
package com.lanritor.freeride.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.InOrder;
import com.lanritor.freeride.bean.Index;
import com.lanritor.freeride.bean.LocationBean;
import com.lanritor.freeride.bean.NaviNodeBean;
import com.lanritor.freeride.bean.UserMsg;
import com.lanritor.freeride.customview.PoiSearchWindow;
import com.lanritor.freeride.customview.PopWindowOneButton;
import com.lanritor.freeride.ui.help.HelpActivity;
import com.lanritor.freeride.ui.invite.InviteGiftActivity;
import com.lanritor.freeride.ui.login.LoginActivity;
import com.lanritor.freeride.ui.money.PayOrderActivity;
import com.lanritor.freeride.ui.money.WalletActivity;
import com.lanritor.freeride.ui.msg.MsgActivity;
import com.lanritor.freeride.ui.mymsg.EditMsgActivity;
import com.lanritor.freeride.ui.myroute.MyRouteActivity;
import com.lanritor.freeride.ui.service.LocationService;
import com.lanritor.freeride.ui.setting.IdentificationActivity;
import com.lanritor.freeride.ui.setting.SelectAlwaysActivity;
import com.lanritor.freeride.ui.setting.SettingActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freeride.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.GlideCacheUtil;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.SetJPushAlias;
import com.lanritor.freeride.util.SharedPreferencesUtils;
import com.lanritor.freeride.util.Toast;
import com.lanritor.freeride.util.UpdateManager;
import com.lanritor.freeride.util.overlayutil.DrivingRouteOverlay;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用的主界面
 */

public class MainActivity extends BaseActivity implements OnResponseListener<String>, OnGetRoutePlanResultListener {

    /**
     * Request codes passed to mQueue.add and matched again in onSucceed to choose the parser, so
     * each kind of request needs its own distinct value.
     */
    private final int WHAT = 1;//是否实名认证过
    private final int WHAT_GET = 2;//获取个人资料
    private final int WHAT_INDEX = 3;//获取附近的司机坐标点
    /**
     * Passed to startActivityForResult for SelectAlwaysActivity; onActivityResult uses them to
     * decide whether the returned place fills the start or the end fields.
     */
    private final int REQUESTCODE_START = 19;
    private final int REQUESTCODE_END = 20;
    private final int WHAT_IS_ORDER = 4;//是否有行程

    /**
     * ButterKnife.bind fills these view fields from the layout by id.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.iv_right_dot)
    ImageView ivRightDot;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.layvi_titlebar)
    LinearLayout mLayviTitlebar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.et_start_address)
    TextView etStartAddress;
    @BindView(R.id.layout_start_star)
    RelativeLayout layoutStartStar;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.et_end_address)
    TextView etEndAddress;
    @BindView(R.id.layout_end_star)
    RelativeLayout layoutEndStar;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.layout_locate)
    RelativeLayout layoutLocate;
    @BindView(R.id.map_text)
    TextView mapText;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.layout_route)
    LinearLayout layoutRoute;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_msg)
    LinearLayout mLayoutMsg;
    @BindView(R.id.layout_invite)
    LinearLayout mLayoutInvite;
    @BindView(R.id.layout_help)
    LinearLayout layoutHelp;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    RelativeLayout navView;

    /**
     * Assigned in setMap, which initView runs before the first poll is posted; every marker and
     * camera call goes through this map.
     */
    private BaiduMap mBaiduMap;
    /**
     * One queue carries the certification, profile, nearby-driver and pending-order requests;
     * onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Stays true until the first position event centres the map and copies the current position
     * into the start fields; initView sets it to true again.
     */
    private boolean isFirst = true;
    /**
     * Time of the previous back-key press, in milliseconds since the epoch; starts at 0, so the
     * first press always shows the toast.
     */
    private long mExitTime;
    private Runnable mRunnable;

    //进入页面启动服务
    private Intent locateIntent;
    /**
     * Last position received on EventBus; addDriverLocationOverlayToMap redraws the own-position
     * marker only when this is non-null.
     */
    private LatLng mLatLng;
    private Overlay locationOverLay;
    /**
     * Car markers from the previous redraw, removed before the next set is drawn.
     */
    private List<Overlay> listOverLay;
    /**
     * Static count of online drivers from the latest nearby-driver reply; it starts at -1, and an
     * empty or missing data array sets it to 0. The publish button warns when it is below 5: 0 or
     * -1 gives the "no cars nearby" warning, 3 gives the "few shared orders" warning, and 5 or
     * more gives no warning.
     */
    public static int carNum = -1;

    /**
     * Set only from a pending-order reply with code 202; intoListener reads it when the tip
     * window's button is pressed.
     */
    private InOrder inOrder;
    private PopWindowOneButton tipWindow;

    /**
     * Start point sent with the nearby-driver query and passed to the order form; the doubles are
     * 0 and the name null until a fix or a choice sets them.
     */
    private String stName;
    private double stLat;
    private double stLng;

    /**
     * End point; enName stays null until one is chosen, and the publish button refuses to go on
     * while it is null.
     */
    private double enLat;
    private double enLng;
    private String enName;

    /**
     * Used only to frame the map; each stays null until its point is chosen.
     */
    private LatLng enLatLng;
    private LatLng stLatLng;

    private Overlay startOverLay;
    private Overlay endOverLay;

    /**
     * Certification status from the WHAT reply, mapped to a screen by togoWhatAct; onRestart
     * resets it to null.
     */
    private String real_state;//是否实名认证成功
    /**
     * Filled only when the certification status is "1" and passed on to CheckedActivity.
     */
    private String mRealName;
    private String mCardNo;

    /**
     * 获取布局资源，在setContentView()中使用
     *
     * @return 布局资源Id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Holds only the online drivers from the latest reply; addDriverLocationOverlayToMap
     * draws one car marker per entry.
     */
    private List<Index.DataBean> listIndex = new ArrayList<>();
    /**
     * Set by the pending-order reply and cleared on logout in onResume; while true, the publish
     * button refuses to create another order.
     */
    private boolean isHaveOrder = false;

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The update check runs only while the DeleteTip preference is true, and a missing
        // preference counts as true.
        if ((boolean) SharedPreferencesUtils.getParam(this, "DeleteTip", true)) {
            UpdateManager umanager = new UpdateManager(this, false);
            umanager.checkUpdate();
        }
        // The header's right label and dot mark a pending order; they are configured here, and
        // their visibility is switched by the order reply and onResume.
        tvHeadRight.setText("未完成");
        ivRightDot.setImageResource(R.drawable.right_dot);
        // Built once and shown from onSucceed when a pending order is found; its button runs
        // intoListener.
        tipWindow = new PopWindowOneButton(this, "有未完成订单，是否进入", null,
                "去处理", R.mipmap.ic_launcher);
        tipWindow.setListener(intoListener);
        // Registers for onMoonEvent; onDestroy unregisters, so the two calls stay paired with this
        // activity's lifetime.
        EventBus.getDefault().register(this);

        // setMap must run before anything draws markers, and the service started here posts the
        // position events that onMoonEvent handles.
        setViews();
        startLocateService();
        setMap();
        isFirst = true;

        // The profile request needs a stored user id and token, so it is sent only when logged in.
        if (isLogin()) {
            getMsg();
        }

        // Polls for nearby drivers every 2000 ms on the map view's message queue, with or without
        // a location fix yet; onDestroy removes it.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getNearIndex();
                // Reposting itself from inside run makes the request repeat until onDestroy
                // removes the callback.
                mapView.postDelayed(mRunnable, 2000);
            }
        };
        mapView.postDelayed(mRunnable, 2000);
        // Consuming every touch on the drawer keeps taps in its empty areas from reaching the map
        // beneath it.
        navView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//拦截所有触摸事件
            }
        });
    }

    //-----------------------------------地图定位相关-------------------------------------------------------------------------------------

    private LocationClient mLocationClient;
    private BDLocationListener mListener = new MyLocationListener();

    /**
     * Configures a Baidu location client for high-accuracy fixes in bd09ll coordinates, a 1000 ms
     * request interval, GPS on and address plus POI details, and delivers them to mListener.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(mListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);    //可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");   //可选，设置返回经纬度坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);              //可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0，如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true); //可选，设置是否使用地址信息，默认true。设置为false时，不需要返回地址信息
        option.setOpenGps(true);                //可选，设置是否使用gps，默认false
        option.setLocationNotify(true);           //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true); //可选，设置是否需要地址位置描述。
        option.setIsNeedLocationPoiList(true); //可选，设置是否需要地址描述。默认为false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程；设置为true时会随组件一起结束
        option.SetIgnoreCacheException(false); //可选，设置是否收集Crash监控信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果。
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Handles each location fix: it stores the position in the shared Constants fields, refreshes
     * the nearby drivers, redraws the own-position and car markers and, on the first fix only,
     * centres the map and copies the position into the start point.
     */
    class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            LatLng latLng = new LatLng(lat, lon);
            // Other code reads these static fields as the current position.
            Constants.currentLat = lat;
            Constants.currentLon = lon;
            getNearIndex();
            Constants.currentCity = location.getCity();
            String district = "";
            String street = "";
            String streetNum = "";
            String building = "";
            Constants.currentAddress = district + street + streetNum + building;
            // The previous own-position marker is removed first so that repeated fixes do not pile
            // up markers.
            if (locationOverLay != null) {
                locationOverLay.remove();
            }
            locationOverLay = addLocationOverlayToMap(lat, lon, R.drawable.dingwei);
            // Removing the old car markers before drawing new ones keeps the list in step with
            // listIndex.
            if (listOverLay != null) {
                for (int i = 0; i < listOverLay.size(); i++) {
                    listOverLay.get(i).remove();
                }
            }
            listOverLay = addDriverLocationOverlayToMap();
            // Only the first fix moves the camera and sets the start; later fixes leave the user's
            // view and chosen start alone.
            if (isFirst) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                etStartAddress.setText(Constants.currentAddress);
                stName = Constants.currentAddress;
                stLat = Constants.currentLat;
                stLng = Constants.currentLon;
                isFirst = false;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    //-----------------------------------地图定位相关---------------------------------------------------------------------------------------

    @OnClick({R.id.tv_flag, R.id.et_start_address, R.id.layout_start_star, R.id.et_end_address, R.id.layout_end_star,
            R.id.tv_publish, R.id.layout_locate, R.id.layout_route, R.id.layout_wallet,
            R.id.layout_setting, R.id.layout_msg, R.id.layout_invite, R.id.layout_help, R.id.tv_exit,
            R.id.head_left, R.id.tv_head_right, R.id.icon})
    public void click(View view) {
        // One handler serves every bound id. Most drawer entries open their screen when logged in
        // and the login screen otherwise, while help always opens.
        Intent intent;
        switch (view.getId()) {
            case R.id.icon:
                if (isLogin()) {
                    startActivity(EditMsgActivity.getCallIntent(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.et_start_address:
                // The search window reports a typed suggestion to listenerStart and the "my
                // position" shortcut to currentListenerStart; the driver query is sent again at
                // once.
                PoiSearchWindow window = new PoiSearchWindow(this, Constants.currentCity, "请输入起点位置", 0);
                window.setFocusable(true);
                window.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                window.setListener(listenerStart);
                window.setCurrentPoiInfoListener(currentListenerStart);
                getNearIndex();//先更新此时的附近司机点位
                break;
            case R.id.layout_start_star:
                if (isLogin()) {
                    // The chosen saved place comes back in onActivityResult under
                    // REQUESTCODE_START.
                    startActivityForResult(SelectAlwaysActivity.getCallIntent(this), REQUESTCODE_START);
                } else {
                    Toast.show("请登陆后设置！");
                }
                break;
            case R.id.et_end_address:
                PoiSearchWindow wind = new PoiSearchWindow(this, Constants.currentCity, "请输入终点位置", 0);
                wind.setFocusable(true);
                wind.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                wind.setListener(listenerEnd);
                wind.setCurrentPoiInfoListener(currentListenerEnd);
                getNearIndex();//先更新此时的附近司机点位
                break;
            case R.id.layout_end_star:
                if (isLogin()) {
                    startActivityForResult(SelectAlwaysActivity.getCallIntent(this), REQUESTCODE_END);
                } else {
                    Toast.show("请登陆后设置！");
                }
                break;
            case R.id.tv_publish:
                // Checks run in this order: logged in, no pending order, end chosen. The low-car
                // warnings below only inform, and the order form still opens.
                if (!isLogin()) {
                    startActivity(LoginActivity.getCallIntent(this));
                    return;
                }
                if (isHaveOrder) {
                    Toast.show("您有未完成订单，不可再下单");
                    return;
                }
                if (enName == null) {
                    Toast.show("请输入终点位置");
                    return;
                }
                if (carNum < 5) {
                    if (carNum <= 0)
                        android.widget.Toast.makeText(this, "附近无车辆，请谨慎下单！", android.widget.Toast.LENGTH_LONG).show();
                    else
                        android.widget.Toast.makeText(this, "同行订单较少，推荐使用包车服务！", android.widget.Toast.LENGTH_LONG).show();
                }
                // Bundles the current start and end fields for OrderCarActivity; if no start was
                // chosen and no fix arrived, the start coordinates are still their default 0.
                NaviNodeBean naviNodeBean = new NaviNodeBean(stLat, stLng, stName, enLat, enLng, enName);
                startActivity(OrderCarActivity.getCallIntent(this, naviNodeBean));
                break;
            case R.id.tv_flag:
                if (isLogin()) {
                    // Reads the user id again from appConfig before asking for certification
                    // status; the reply is handled under WHAT and routed through togoWhatAct.
                    userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
                    judgeIfIdenti(userId);
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_locate:
                // Re-centres on the last position stored in Constants, without zooming.
                LatLng ll = new LatLng(Constants.currentLat, Constants.currentLon);
                MapStatusUpdate updateL = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(updateL);
                break;
            case R.id.layout_route:
                if (isLogin())
                    startActivity(MyRouteActivity.getCallIntent(this));
                else
                    startActivity(LoginActivity.getCallIntent(this));

                break;
            case R.id.layout_wallet:
                if (isLogin())
                    startActivity(WalletActivity.getCallIntnet(this));
                else
                    startActivity(LoginActivity.getCallIntent(this));
                break;
            case R.id.layout_setting:
                if (isLogin())
                    startActivity(SettingActivity.getCallIntent(this));
                else
                    startActivity(LoginActivity.getCallIntent(this));
                break;
            case R.id.layout_msg:
                if (isLogin())
                    startActivity(MsgActivity.getCallIntnet(this));
                else
                    startActivity(LoginActivity.getCallIntent(this));
                break;
            case R.id.layout_invite:
                if (isLogin())
                    startActivity(InviteGiftActivity.getCallIntent(this));
                else
                    startActivity(LoginActivity.getCallIntent(this));
                break;
            case R.id.layout_help:
                intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                // Opens the login screen, then wipes appConfig, writes the logged-out state and
                // cancels the push alias for this device.
                if (isLogin()) {
                    startActivity(LoginActivity.getCallIntent(this));
                    appConfig.clear();
                    appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, false);
                    SetJPushAlias setJPushAlias = new SetJPushAlias("", this);
                    setJPushAlias.cancleAlias();
                } else
                    startActivity(LoginActivity.getCallIntent(this));
                break;
            case R.id.head_left:
                // Opens the drawer only when it is not already open.
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.tv_head_right:
                // MyRouteActivity gets the extra flag="no", the same extra intoListener adds for a
                // trip with no driver.
                intent = MyRouteActivity.getCallIntent(this);
                intent.putExtra("flag", "no");
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps the certification status to a screen: "0" opens the checking page, "1" opens the
     * checked page with card number and name, "2" opens the rejected page with reason, and null or
     * any other value opens IdentificationActivity with argument 1. For example, status "2" with
     * sm_mark set opens Un2CheckedActivity showing that text.
     */
    public void togoWhatAct(String real_state) {
        if (real_state == null) {
            startActivity(IdentificationActivity.getCallIntnet(this, 1));
        } else {
            if (real_state.equals("0"))
                startActivity(CheckingActivity.getCallIntent(this));
            else if (real_state.equals("1"))
                startActivity(CheckedActivity.getCallIntent(this, mCardNo, mRealName));
            else if (real_state.equals("2")) {
                startActivity(Un2CheckedActivity.getCallIntent(this, reason));
            } else startActivity(IdentificationActivity.getCallIntnet(this, 1));
        }
    }

    /**
     * POSTs the user id and the token field; the reply comes back to onSucceed with what == WHAT.
     */
    private void judgeIfIdenti(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT, request, this);
    }

    /**
     * The reply comes back under WHAT_IS_ORDER, where code 202 marks a pending order.
     */
    private void judgeHaveOrder(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isOrder, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_IS_ORDER, request, this);
    }

    //上拉查找地址的接口
    PoiSearchWindow.GetPoiInfoListener listenerStart = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(SuggestionResult.SuggestionInfo suggestionInfo) {

            String addName = suggestionInfo.key;

            if (addName.endsWith("市") || (addName.length() == 3 && addName.endsWith("区"))
                    || addName.endsWith("县")) {

                // Uses the geocoder and option shared with listenerEnd; the address reply arrives
                // later through the listener set here and only then overwrites the label and
                // stName.
                option.location(suggestionInfo.pt);
                geoCoder.reverseGeoCode(option);
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        etStartAddress.setText(result.getAddress());
                        stName = result.getAddress();
                        Logger.i("user",
                                "反地理编码--add=" + result.getAddress() + "  \n" + "detaile=" + result.getAddressDetail());
                    }
                });

            } else {
                etStartAddress.setText(suggestionInfo.key);
                stName = suggestionInfo.key;
            }
            stLatLng = suggestionInfo.pt;
            stLat = suggestionInfo.pt.latitude;
            stLng = suggestionInfo.pt.longitude;
            // The nearby-driver query sends the start coordinates, so it is sent again whenever
            // the start changes.
            getNearIndex();
            Logger.i("car", "起点---纬度=" + stLat + "\n经度=" + stLng);

            if (startOverLay != null) {
                startOverLay.remove();
            }

            // The bounds cover the new start, the current position and the end if known. The
            // current position appears twice, which does not change the box. For example, with no
            // end chosen the camera fits the start and the device position in the map view's width
            // and height.
            List<LatLng> points = new ArrayList<>();
            points.add(stLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (enLatLng != null)
                points.add(enLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        }
    };

    /**
     * Shared by both search listeners and released in onDestroy.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();
    ReverseGeoCodeOption option = new ReverseGeoCodeOption();

    //上拉查找地址的接口
    PoiSearchWindow.GetPoiInfoListener listenerEnd = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(SuggestionResult.SuggestionInfo suggestionInfo) {
            String addName = suggestionInfo.key;

            if (addName.endsWith("市") || addName.length() == 3 && addName.endsWith("区")
                    || addName.endsWith("县")) {

                option.location(suggestionInfo.pt);
                geoCoder.reverseGeoCode(option);
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        etEndAddress.setText(result.getAddress());
                        enName = result.getAddress();
                        Logger.i("user", "反地理编码--add=" + result.getAddress() + "  \n" + "detaile=" + result.getAddressDetail());
                    }
                });

            } else {
                etEndAddress.setText(suggestionInfo.key);
                enName = suggestionInfo.key;
            }
            enLatLng = suggestionInfo.pt;
            enLat = suggestionInfo.pt.latitude;
            enLng = suggestionInfo.pt.longitude;
            Logger.i("car", "终点---纬度=" + enLat + "\n经度=" + enLng);

            if (endOverLay != null) {
                endOverLay.remove();
                endOverLay = null;
            }

            List<LatLng> points = new ArrayList<>();
            points.add(enLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (stLatLng != null)
                points.add(stLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        }
    };

    //适配 当前位置  快搜到的 控件点击事件
    PoiSearchWindow.GetCurrentPoiInfoListener currentListenerStart = new PoiSearchWindow.GetCurrentPoiInfoListener() {
        @Override
        public void getCurrent(LocationBean locationBean) {
            etStartAddress.setText("我的位置");
            stLatLng = new LatLng(Constants.currentLat, Constants.currentLon);
            stName = Constants.currentAddress;
            stLat = Constants.currentLat;
            stLng = Constants.currentLon;
            if (startOverLay != null) {
                startOverLay.remove();
                startOverLay = null;
            }

            List<LatLng> points = new ArrayList<>();
            points.add(stLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (enLatLng != null)
                points.add(enLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        }
    };

    /**
     * Mirror of currentListenerStart for the end point. Setting enName here also satisfies the
     * publish button's end check.
     */
    PoiSearchWindow.GetCurrentPoiInfoListener currentListenerEnd = new PoiSearchWindow.GetCurrentPoiInfoListener() {
        @Override
        public void getCurrent(LocationBean locationBean) {
            etEndAddress.setText("我的位置");
            enLatLng = new LatLng(Constants.currentLat, Constants.currentLon);
            enName = Constants.currentAddress;
            enLat = Constants.currentLat;
            enLng = Constants.currentLon;
            if (endOverLay != null) {
                endOverLay.remove();
                endOverLay = null;
            }
            List<LatLng> points = new ArrayList<>();
            points.add(enLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (stLatLng != null)
                points.add(stLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        }
    };

    /**
     * Opens the screen matching the pending order's trip state: "3" and "5" go to WaitCarActivity
     * with the state, "1" to InServiceActivity, "2" to CostDetailActivity, "0" shows a toast and
     * opens the route list, and "9" opens PayOrderActivity with the order amount. Any other state
     * does nothing. It reads inOrder, which is set by the code-202 reply that also shows the
     * window.
     */
    PopWindowOneButton.TodoListener intoListener = new PopWindowOneButton.TodoListener() {
        @Override
        public void doSth() {
            String orderNum = inOrder.getData().getOrderNumber();
            String orderId = inOrder.getData().getOrderId();
            String tripState = inOrder.getData().getTripState();
            String payState = inOrder.getData().getPayState();
            String orderType = inOrder.getData().getOrderType();
            String orderMoney = inOrder.getData().getOrderMoney();

            if (tripState.equals("3")) {
                startActivity(WaitCarActivity.getCallIntent(MainActivity.this, orderId, orderNum, tripState));
            } else if (tripState.equals("1")) {
                startActivity(InServiceActivity.getCallIntent(MainActivity.this, orderId, orderNum));
            } else if (tripState.equals("2")) {
                startActivity(CostDetailActivity.getCallIntent(MainActivity.this, orderId, orderNum));
            } else if (tripState.equals("0")) {
                Toast.show("抱歉，您的行程还没有司机接单");
                startActivity(MyRouteActivity.getCallIntent(MainActivity.this).putExtra("flag", "no"));
            } else if (tripState.equals("5")) {
                startActivity(WaitCarActivity.getCallIntent(MainActivity.this, orderId, orderNum, tripState));
            } else if (tripState.equals("9")) {
                startActivity(PayOrderActivity.getCallIntent(MainActivity.this, orderMoney, orderNum));
            }
        }
    };

    /**
     * Rejection reason from the sm_mark field, passed to Un2CheckedActivity; onRestart resets it
     * to an empty string.
     */
    private String reason = "";

    private void setViews() {
        tvTitle.setText("拼滴城际");
        ivLeft.setImageResource(R.drawable.person_center);
    }

    /**
     * 设置地图模式
     */
    private void setMap() {
        // Sets up a normal map at zoom 15 with the position layer on, and hides the zoom and scale
        // controls.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 隐藏百度的LOGO
        View child = mapView.getChildAt(1);
        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls,
        // so any other view at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapView.showScaleControl(false);
    }


    /**
     * 开启定位服务
     */
    private void startLocateService() {
        // The intent is kept in a field so that onDestroy can stop the same service.
        locateIntent = new Intent(this, LocationService.class);
        startService(locateIntent);
    }


    /**
     * 恢复页面时执行
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Counts resumes; the order reply shows the tip window only while this equals 1. On the
        // first resume it becomes 1 and a pending order pops the window; after returning from
        // another screen it is 2 or more, so only the header indicators show.
        tipFlag++;
        getNearIndex();//更新附近司机坐标点
        // getMsg refreshes the userId field from appConfig before judgeHaveOrder reads it, so this
        // order of calls sends the current id.
        if (isLogin()) {
            getMsg();
            judgeHaveOrder(userId);
            tvExit.setText("退出登录");
        } else {
            tvExit.setText("登录");
            icon.setImageResource(R.drawable.default_head);
            tvName.setText("姓名");
            isHaveOrder = false;
            tvHeadRight.setVisibility(View.GONE);
            ivRightDot.setVisibility(View.GONE);
        }
    }

    /**
     * 重新启动时执行
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getNearIndex();//更新附近司机坐标点
        // Drops the certification status and reason from the previous visit; the next tv_flag tap
        // fetches them again.
        real_state = null;
        reason = "";
        // onResume follows onRestart, so the profile and order requests are sent again there, and
        // a logged-out map drops the previous user's order there.
        if (isLogin()) {
            getMsg();
            judgeHaveOrder(userId);
            tvExit.setText("退出登录");
        } else {
            tvExit.setText("登录");
            icon.setImageResource(R.drawable.default_head);
            tvName.setText("姓名");
        }
    }

    /**
     * 页面销毁时执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue and the polling callback are stopped before the map is destroyed, since both
        // lead to marker drawing on it.
        mQueue.stop();
        mapView.removeCallbacks(mRunnable);
        mapView.onDestroy();
        geoCoder.destroy();
        stopService(locateIntent);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus事件
     *
     * @param latLng 坐标点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(LatLng latLng) {
        // Runs on the main thread. It stores the point so later redraws include the own-position
        // marker, and rebuilds the car markers. On the first event it centres on the event's point
        // but fills the start from the Constants fields rather than from the event.
        if (latLng != null) {
            //移除当前位置坐标点
            if (locationOverLay != null) {
                locationOverLay.remove();
            }
            mLatLng = latLng;
            //移除附近司机坐标点
            if (listOverLay != null) {
                for (int i = 0; i < listOverLay.size(); i++) {
                    listOverLay.get(i).remove();
                }
            }
            //再次设置附近司机坐标点
            listOverLay = addDriverLocationOverlayToMap();
            if (isFirst) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                etStartAddress.setText(Constants.currentAddress);
                stName = Constants.currentAddress;
                stLat = Constants.currentLat;
                stLng = Constants.currentLon;
                isFirst = false;
            }
        }
    }

    /**
     * 在地图上添加单个坐标点标记
     *
     * @param lat   坐标纬度
     * @param lon   坐标经度
     * @param imgId 标记图标资源Id
     * @return 坐标点
     */
    private Overlay addLocationOverlayToMap(double lat, double lon, int imgId) {
        // Adds one marker with the given drawable and returns its overlay so the caller can remove
        // it later.
        LatLng point = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(imgId);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        Overlay overlay = mBaiduMap.addOverlay(option);
        return overlay;
    }

    /**
     * 设置附近司机坐标位置
     *
     * @return 坐标点列表
     */
    private List<Overlay> addDriverLocationOverlayToMap() {
        // clear removes every overlay on the map, so this redraws everything: one car per entry in
        // listIndex, the own position when known, and start and end markers at the stored
        // coordinates.
        mBaiduMap.clear();
        List<OverlayOptions> overlayOptionsList = new ArrayList<>();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.car);
        LatLng latLng;
        for (int i = 0; i < listIndex.size(); i++) {
            latLng = new LatLng(listIndex.get(i).getLat(), listIndex.get(i).getLng());
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            overlayOptionsList.add(option);
        }
        // The returned list holds only the car markers; the position, start and end markers are
        // not in it.
        List<Overlay> listOverLay = mBaiduMap.addOverlays(overlayOptionsList);
        //当前位置可能尚未获取到
        if (mLatLng != null) {
            locationOverLay = addLocationOverlayToMap(mLatLng.latitude, mLatLng.longitude, R.drawable.dingwei);
        }
        addLocationOverlayToMap(stLat, stLng, R.drawable.starting);
        addLocationOverlayToMap(enLat, enLng, R.drawable.ending);

        return listOverLay;
    }

    /**
     * 设置按键监听
     * 第一次按下返回键toast，两秒内第二次按下退出
     *
     * @param keyCode 按键编码
     * @param event   事件
     * @return 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press, with repeat count 0, goes to exit; held-key
        // repeats and other keys go to the default handling.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 退出当前的Activity
     */
    public void exit() {
        // For example, a press at t shows the toast and records t; a second press at t+1500 is
        // within 2000 ms and ends the process with System.exit(0), while one at t+2500 shows the
        // toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.show("再按一次退出拼滴城际");
            mExitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }


    /**
     * 获取个人资料
     */
    private void getMsg() {
        // Also refreshes the userId field, which other requests sent after this one reuse.
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        Request<String> requestGet = NoHttp.createStringRequest(Constance.getUserMessage, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_GET, requestGet, this);
    }

    /**
     * 获取附近的司机坐标点列表
     */
    public void getNearIndex() {
        // The query sends the start coordinates rather than the device position; the logged values
        // are the device position only.
        Request<String> requestIndex = NoHttp.createStringRequest(Constance.getnearbydriver, RequestMethod.POST);
        requestIndex.add("lat", stLat);
        requestIndex.add("lng", stLng);//起点坐标
        Logger.i("car", "获取附近司机坐标 之前我的位置参数 lat=" + Constants.currentLat + " , lng=" + Constants.currentLon);
        mQueue.add(WHAT_INDEX, requestIndex, this);
    }

    /**
     * Incremented in onResume and compared with 1 in the pending-order reply.
     */
    private int tipFlag = 0;//判断是否提示 有未完成行程的变量

    @Override
    public void onStart(int what) {

    }

    /**
     * 服务器响应成功
     *
     * @param what     标志
     * @param response 响应结果
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        // Dispatches on the what code given when the request was queued, and parses each reply as
        // JSON; parse failures only print a stack trace.
        String json = response.get();
        if (what == WHAT) {
            Logger.i("user", "判断是否实名认证过---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // Code 200 carries the status in data, plus card number and name for "1" or the
                // reason for "2"; any other code goes to checkToken.
                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    real_state = objectData.optString("real_state");
                    if (real_state.equals("1")) {
                        mCardNo = objectData.optString("id_num");
                        mRealName = objectData.optString("name");
                    }
                    if (real_state.equals("2")) {
                        reason = objectData.optString("sm_mark");
                    }
                    togoWhatAct(real_state);
                } else {
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_GET) {
            Logger.i("car", "个人资料------》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    // The name and head-image path come from the reply parsed with gson into
                    // UserMsg; the image URL is Constance.SERVICE_IMG followed by that path.
                    UserMsg userMsg = gson.fromJson(json, UserMsg.class);
                    tvName.setText(userMsg.getData().getName());

                    //清除头像缓存
                    GlideCacheUtil.getInstance().clearImageAllCache(MainActivity.this);

                    Glide.with(this)
                            .load(Constance.SERVICE_IMG + userMsg.getData().getHeadImg())
                            .dontAnimate()
                            .placeholder(R.drawable.default_head)
                            .into(icon);

                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_INDEX) {
            Logger.i("user", "获取附近的司机坐标点----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                JSONArray jsonArray = object.optJSONArray("data");
                int code = object.optInt("code");
                if (code == 200) {
                    Index index;
                    // An empty or missing data array sets carNum to 0 and empties listIndex.
                    if (jsonArray == null || jsonArray.length() == 0) {
                        carNum = 0;
                        listIndex.clear();
                    } else {
                        // With a non-empty array the reply is parsed again into Index; if that
                        // yields no data, the method returns and leaves listIndex and carNum as
                        // they were.
                        index = gson.fromJson(json, Index.class);
                        if (index.getData() == null || index.getData().size() == 0) {
                            return;
                        }
                        listIndex.clear();

                        for (Index.DataBean dataBean : index.getData()) {
                            try {
                                // Only drivers whose online value reads "1" are kept; an entry
                                // whose online value throws, such as a null, is skipped. For
                                // example, three drivers with online values 1, 0 and 1 give carNum
                                // 2.
                                if ("1".equals(dataBean.getOnline().toString())) {
                                    listIndex.add(dataBean);
                                }
                            } catch (Exception e) {

                            }
                        }
                        carNum = listIndex.size();
                        addDriverLocationOverlayToMap();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_IS_ORDER) {
            Logger.i("user", "获取在进行中的订单----》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                // Code 202 marks a pending order: the order is stored, the tip is shown only on
                // the first resume and the header indicators appear. Any other code clears the
                // flag, hides the indicators and goes to checkToken.
                if (code == 202) {
                    isHaveOrder = true;
                    inOrder = gson.fromJson(json, InOrder.class);
                    if (tipFlag == 1) {
                        tipWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                    }

                    tvHeadRight.setVisibility(View.VISIBLE);
                    ivRightDot.setVisibility(View.VISIBLE);

                } else {
                    isHaveOrder = false;
                    tvHeadRight.setVisibility(View.GONE);
                    ivRightDot.setVisibility(View.GONE);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failed requests do nothing; for nearby drivers the polling loop sends the request again on
     * its next tick.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    public void clearMarker() {

    }


    /**
     * Of the route-plan callbacks, only the driving result has a body.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error shows "not found" and returns before the later checks.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            android.widget.Toast.makeText(MainActivity.this, "抱歉，未找到结果", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有歧义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is handed to a DrivingRouteOverlay, which then zooms the
            // map to that line's extent.
            if (result.getRouteLines().size() > 0) {
                DrivingRouteLine routeLine = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                overlay.setData(result.getRouteLines().get(0));
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as when the picker closes without returning data, leaves the
        // fields unchanged.
        if (data == null)
            return;
        Bundle bundle = data.getExtras();
        if (requestCode == REQUESTCODE_START) {
            // The picker returns the place under the keys lat, lng and add.
            stLat = bundle.getDouble("lat");
            stLng = bundle.getDouble("lng");
            stName = bundle.getString("add");
            stLatLng = new LatLng(stLat, stLng);
            etStartAddress.setText(stName);
            if (startOverLay != null) {
                startOverLay.remove();
                startOverLay = null;
            }
            startOverLay = addLocationOverlayToMap(stLat, stLng, R.drawable.starting);

            // The bounds cover the returned start, the current position and the end if one is set.
            List<LatLng> points = new ArrayList<>();
            points.add(stLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (enLatLng != null)
                points.add(enLatLng);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        } else if (requestCode == REQUESTCODE_END) {
            // Same keys as the start branch; the new end point changes the framing and the end
            // fields.
            enLat = bundle.getDouble("lat");
            enLng = bundle.getDouble("lng");
            enName = bundle.getString("add");
            enLatLng = new LatLng(enLat, enLng);
            etEndAddress.setText(enName);
            if (endOverLay != null) {
                endOverLay.remove();
                endOverLay = null;
            }

            List<LatLng> points = new ArrayList<>();
            points.add(enLatLng);
            points.add(new LatLng(Constants.currentLat, Constants.currentLon));
            if (stLatLng != null)
                points.add(stLatLng);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                builder = builder.include(p);
            }
            LatLngBounds latlngBounds = builder.build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
            mBaiduMap.animateMapStatus(u);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the base
        // class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
