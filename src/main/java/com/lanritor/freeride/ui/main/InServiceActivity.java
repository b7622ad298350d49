/*
 * Shows a ride in progress on a Baidu map and keeps the driver's route to the drop-off point
 * current. initView reads the order extras, prepares the map and route search, and requests the
 * order detail. That response fills the driver and car views, routes from pickup to drop-off and
 * starts polling for the driver's position. Each position response schedules another poll through
 * mHandler 10 seconds later, and a positive position reroutes from the driver to the drop-off.
 * onGetDrivingRouteResult draws each route and the remaining minutes. An "end" push event, or a
 * push-launched resume, shows the completion popup, which opens the cost detail.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanritor.freeride.R;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.JPushMessage;
import com.lanritor.freeride.bean.OrderDetail;
import com.lanritor.freeride.customview.PopWindowOneButton;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.overlayutil.DrivingRouteOverlay;
import com.lanritor.freeride.util.overlayutil.OverlayManager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务中界面
 */

public class InServiceActivity extends BaseActivity implements BaiduMap
        .OnMapClickListener, OnGetRoutePlanResultListener, OnResponseListener<String> {

    @BindView(R.id.iv_left)   ImageView     ivLeft;
    @BindView(R.id.head_left) RelativeLayout headLeft;

    @BindView(R.id.tv_title)        TextView       tvTitle;
    @BindView(R.id.iv_driver)       CircleImageView ivDriver;
    @BindView(R.id.tv_driver_name)  TextView       tvDriverName;
    @BindView(R.id.driver_sex)      ImageView      driverSex;
    /**
     * Shows the value of dataBean.getBxName() from the order detail.
     */
    @BindView(R.id.textView)        TextView       textView;
    @BindView(R.id.tv_plate_number) TextView       tvPlateNumber;
    @BindView(R.id.tv_car_color)    TextView       tvCarColor;
    @BindView(R.id.tv_car_type)     TextView
            tvCarType;
    @BindView(R.id.tv_reputation_value)                TextView
            tvReputationValue;
    /**
     * Shows the order's tripNum followed by "km", not a distance measured from the drawn route.
     */
    @BindView(R.id.tv_route_km)                        TextView
                                                                  tvRouteKm;
    @BindView(R.id.iv_call)                            ImageView
                                                                  ivCall;
    /**
     * Rewritten by every successful route search, so it follows the driver-to-drop-off route once
     * polling has a position.
     */
    @BindView(R.id.tv_remain_minute)                   TextView
                                                                  tvRemainMinute;
    @BindView(R.id.tv_tips)                            TextView
                                                                  tvTips;
    @BindView(R.id.tv_car_msg)                         TextView
                                                                  tvCarMsg;

    //地图相关
    int nodeIndex = -1; //节点索引,供浏览节点时使用
    /**
     * First route line of the latest driving search; reset to null before each new search is sent.
     */
    RouteLine route = null;
    MassTransitRouteLine massroute = null;
    /**
     * Latest overlay drawn; it is also the map's marker click listener, replaced on each result.
     */
    OverlayManager routeOverlay = null;

    private TextView popupText = null; //泡泡view

    /**
     * The MapView needs the activity's onPause, onResume and onDestroy forwarded to it, which the
     * lifecycle methods below do.
     */
    MapView mMapView = null;
    BaiduMap mBaidumap = null;
    // 搜索相关
    RoutePlanSearch mSearch = null;    // 搜索模块
    DrivingRouteResult nowResultdrive = null;
    MassTransitRouteResult nowResultmass = null;
    int nowSearchType = -1; // 当前进行的检索，供判断浏览节点时结果使用。

    private String orderId;
    private String orderNum;
    /**
     * One queue carries both the order-detail and driver-position requests, told apart by their
     * what codes; onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * The st* and en* values are filled only by a code-200 order-detail response; stLatLng is the
     * start of the first route only, later routes start at the driver.
     */
    private double   stLat;
    private double   stLng;
    private String   stName;// 上车地点
    private LatLng   stLatLng;// 上车经纬度
    private double   enLat;
    private double   enLng;
    private String   enName;//下车地点
    private LatLng   enLatLng;//下车经纬度
    /**
     * Read from the launching intent and again from any new intent; only the value "4" has an
     * effect, in onWindowFocusChanged.
     */
    private String   jpushType;//极光推送的消息类型
    private String   orderMoney;
    /**
     * Request codes passed to mQueue.add and compared in onSucceed: WHAT_MSG for the order detail,
     * WHAT_DRIVER_LOCATION for the driver position.
     */
    private final int WHAT              = 1;
    private final int WHAT_MSG          = 2;
    private final int WHAT_DRIVER_LOCATION          = 3;
    /**
     * Set in onResume to the flags of getIntent(), and compared for exact equality with
     * FLAG_ACTIVITY_NEW_TASK, so any extra flag makes the comparison fail.
     */
    private       int intengFlag        = -1;//启动Intent的标记
    /**
     * -1 means the intent carried no notification id, so nothing is cleared.
     */
    private       int notificationId;
    /**
     * Built once in initView and reused by both paths that show it.
     */
    PopWindowOneButton tipCompleteWindow;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_in_service;
    }

    /**
     * The popup's button opens the cost detail for this order and closes this screen, so the ride
     * screen is not left on the back stack.
     */
    PopWindowOneButton.TodoListener listener = new PopWindowOneButton.TodoListener() {
        @Override
        public void doSth() {
            startActivity(CostDetailActivity.getCallIntent(InServiceActivity.this, orderId, orderNum));
            finish();
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("服务中");
        ivCall.setVisibility(View.GONE);
        // Must be read before getOrderMsg below, because its request sends orderId.
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        // Created before the EventBus registration, because onMoonEvent calls showAtLocation on it
        // without a null check.
        tipCompleteWindow = new PopWindowOneButton(InServiceActivity.this, "您已到达目的地，", "结束此次行程？", "确定", R.drawable
                .black_ending);
        tipCompleteWindow.setListener(listener);
        // initMap must run first so that mBaidumap and mSearch exist when the order-detail
        // response calls searchButtonProcess.
        initMap();
        getOrderMsg();

        // Registration lets onMoonEvent receive JPushMessage events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        notificationId = getIntent().getIntExtra(MyApplication.NOTIFICATIONID, -1);
        jpushType = getIntent().getStringExtra(MyApplication.JPUSH_TYPE);
        // Removes the push notification that launched this screen, if there was one.
        if (notificationId != -1)
            JPushInterface.clearNotificationById(getApplicationContext(), notificationId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.i("user", "执行了OnNewIntent");
        notificationId = intent.getIntExtra(MyApplication.NOTIFICATIONID, -1);
        if (notificationId != -1)
            JPushInterface.clearNotificationById(getApplicationContext(), notificationId);

        jpushType = intent.getStringExtra(MyApplication.JPUSH_TYPE);
    }

    /**
     * The extra keys "orderId" and "orderNum" must match the ones initView reads.
     */
    public static Intent getCallIntent(Context context, String orderId, String orderNum) {
        Intent actionIntent = new Intent(context, InServiceActivity.class);
        actionIntent.putExtra("orderId", orderId);
        actionIntent.putExtra("orderNum", orderNum);
        return actionIntent;
    }

    private void initMap() {
        // 初始化地图
        mMapView = (MapView) findViewById(R.id.mapView);
        // Map clicks only hide the info window, and route results come back to
        // onGetDrivingRouteResult through this activity.
        mBaidumap = mMapView.getMap();
        // 设置地图点击事件监听
        mBaidumap.setOnMapClickListener(this);
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mapMoveToLocation();
    }

    //地图移动到当前位置
    private void mapMoveToLocation() {
        // Centres on the static Constants.currentLat/currentLon, which holds whatever position was
        // stored there before this screen opened.
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Constants.currentLat, Constants
                .currentLon)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDriverLocation();
    }

    /**
     * Starts an asynchronous driving search whose result arrives in onGetDrivingRouteResult; the
     * map is cleared first so only the newest route and markers remain.
     */
    public void searchButtonProcess(LatLng stLatLng, LatLng enLatLng) {
        route = null;
        mBaidumap.clear();
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(stLatLng);
        PlanNode enNode = PlanNode.withLocation(enLatLng);
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(stNode).to(enNode));
        nowSearchType = 1;

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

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
        // A null result or any error code shows a toast and leaves the map as cleared by
        // searchButtonProcess.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(InServiceActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nodeIndex = -1;
            if (result.getRouteLines().size() > 0) {
                route = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
                routeOverlay = overlay;
                // The new overlay takes over marker clicks, so the previous overlay's listener is
                // dropped.
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
                //获取时间
                int time = result.getRouteLines().get(0).getDuration();
                int minute = time / 60;
                tvRemainMinute.setText(minute + "");
            } else {
                Log.d("route result", "结果数<0");
                return;
            }

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    //定义地图overlay
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.car);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ending);
        }

        @Override
        public int getLineColor() {
            return getResources().getColor(R.color.blue);
        }
    }

    @OnClick({R.id.head_left, R.id.layout_tip, R.id.tv_car_msg})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_car_msg:
                Intent intent = CarMsgActivity.getCallIntent(this, orderId);
                startActivity(intent);
                break;
        }
    }

    /**
     * POSTs u_id, order_id and token; userId and token are inherited fields, and the response is
     * handled in onSucceed under WHAT_MSG.
     */
    private void getOrderMsg() {
        Request<String> requestMsg = NoHttp.createStringRequest
                (Constance.getOrderDetailInfo, RequestMethod.POST);
        requestMsg.add("u_id", userId);
        requestMsg.add("order_id", orderId);
        requestMsg.add("token", token);
        mQueue.add(WHAT_MSG, requestMsg, this);
        Logger.i("user", "userId=" + userId + " orderId = " + orderId);
    }

    //获取司机实时地址
    private void getDriverLocation() {
        Request<String> requestDriver = NoHttp.createStringRequest
                (Constance.getDriverPoi, RequestMethod.POST);
        requestDriver.add("u_id", userId);
        requestDriver.add("order_id", orderId);
        requestDriver.add("token", token);
        mQueue.add(WHAT_DRIVER_LOCATION, requestDriver, this);
    }

    @Override
    public void onStart(int what) {

    }

    /**
     * Last driver position received; it is kept between polls, so a code-200 reply without "data"
     * routes again from the previous position.
     */
    private double driverLat;
    private double driverLng;

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        if (what == WHAT_MSG) {
            Logger.i("user", "订单详情---->" + result);
            try {
                JSONObject obj = new JSONObject(result);
                // optInt returns 0 when "code" is absent, which takes the non-200 branch.
                int    code = obj.optInt("code");
                String info = obj.optString("info");
                if (code == 200) {
                    // Gson parses the same body a second time into OrderDetail, after the
                    // JSONObject parse that read code.
                    OrderDetail orderDetail = gson.fromJson(result, OrderDetail.class);
                    OrderDetail.DataBean dataBean = orderDetail.getData();
                    stLat = dataBean.getStartAddLatitude();
                    stLng = dataBean.getStartAddLongitude();
                    stName = dataBean.getOrderStartAdd();
                    stLatLng = new LatLng(stLat, stLng);
                    enLat = dataBean.getEndAddLatitude();
                    enLng = dataBean.getEndAddLongitude();
                    enName = dataBean.getOrderEndAdd();
                    enLatLng = new LatLng(enLat, enLng);
                    String driverName = dataBean.getName();
                    String sex = dataBean.getSex();
                    String carColor = dataBean.getCarColor();
                    String carBrand = dataBean.getCarBrand();
                    String carType = dataBean.getCarType();
                    String carNum = dataBean.getCarNum();
                    String credit = dataBean.getCredit();
                    String baoxian = dataBean.getBxName();
                    String phone = dataBean.getPhone();
                    String tripNum = dataBean.getTripNum();
                    String headImg = dataBean.getHeadImg();
                    orderMoney = dataBean.getOrderMoney();
                    String payState = dataBean.getPayState();

                    //设置数据
                    //头像
                    Glide.with(this).load(Constance.SERVICE_IMG + headImg).placeholder(R.drawable.default_head)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super
                                        GlideDrawable> glideAnimation) {
                                    ivDriver.setImageDrawable(resource);
                                }
                            });

                    // "0" selects the male icon; any other value selects the female icon.
                    if (sex.equals("0")) {
                        driverSex.setImageResource(R.drawable.sex_man);
                    } else {
                        driverSex.setImageResource(R.drawable.sex_woman);
                    }

                    tvDriverName.setText(driverName);
                    tvCarColor.setText(carColor);
                    tvPlateNumber.setText(carNum);
                    // Brand and type are joined with no separator.
                    tvCarType.setText(carBrand + carType);
                    tvReputationValue.setText(credit);
                    textView.setText(baoxian);
                    tvRouteKm.setText(tripNum + "km");
                    searchButtonProcess(stLatLng, enLatLng);
                    // Polling starts once enLatLng is known, since each position is routed to it.
                    getDriverLocation();

                } else {
                    // Shows the server's info message, closes the screen, then passes the code to
                    // checkToken.
                    com.lanritor.freeride.util.Toast.show(info);
                    finish();
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_DRIVER_LOCATION) {
            Logger.i("user", "等候司机页面获取司机当前位置-------》" + result);
            try {
                JSONObject obj = new JSONObject(result);
                int code = obj.optInt("code");
                if (code == 200) {
                    JSONObject objectData = obj.optJSONObject("data");
                    if (null != objectData) {
                        // optDouble returns NaN for a missing key, and NaN > 0 is false, so a
                        // missing coordinate skips the reroute below.
                        driverLat = objectData.optDouble("lat");
                        driverLng = objectData.optDouble("lng");
                    }
                } else {
                    finish();
                    checkToken(code);
                }
                // The next poll is scheduled even on the non-200 path after finish(); onDestroy
                // runs later and removes it.
                mHandler.sendEmptyMessageDelayed(WHAT_LOCATION, 10000);
                // Both coordinates must be positive, so a 0 or NaN position keeps the current
                // route on the map.
                if (driverLat > 0 && driverLng > 0)
                    searchButtonProcess(new LatLng(driverLat, driverLng), enLatLng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Message code for the polling handler, separate from the request codes used with mQueue.
     */
    private final int WHAT_LOCATION = 273;
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so
     * handleMessage and its request run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Polls only while isLogin() is true; otherwise no request is sent, and since only a
            // response schedules the next poll, polling stops.
            if (msg.what == WHAT_LOCATION && isLogin()) {
                getDriverLocation();
            }
        }
    };

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        mBaidumap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // getIntent() returns the launching intent, not one delivered later through onNewIntent.
        intengFlag = getIntent().getFlags();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Logger.i("user", "InserviceActivity中 intentFlag=" + intengFlag
                            + "   FLAG_ACTIVITY_NEW_TASK="
                            + Intent
                            .FLAG_ACTIVITY_NEW_TASK
            );
            //进入后检测是不是通知栏点击进入的，是的话弹框显示到达目的地
            if ((intengFlag == Intent.FLAG_ACTIVITY_NEW_TASK)
                    && (null != jpushType)
                    && (jpushType.equals("4")))
                tipCompleteWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
        }

    }

    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes any pending poll so that getDriverLocation is not called after destruction.
        mHandler.removeMessages(WHAT_LOCATION);
        super.onDestroy();
        mQueue.stop();
    }

    /**
     * @param jPushMessage 监听推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(JPushMessage jPushMessage) {
        if (null != jPushMessage && jPushMessage.getTip().equals("end")) {
            tipCompleteWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
            JPushInterface.clearNotificationById(getApplicationContext(), jPushMessage.getNotificationId());
        }
    }
}
