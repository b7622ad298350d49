/*
 * Passenger screen shown while waiting for the assigned driver to arrive. It reads the order id,
 * order number and trip state from the launch intent, posts an order-detail request, and fills the
 * driver, car and trip views from the reply. That reply also starts a runnable that fetches the
 * driver position every 10 s. Each position result triggers a driving route search from the driver
 * to the pickup point, which is drawn on the Baidu map with a remaining-minutes label. Push
 * messages, arriving through EventBus or intent extras, open a confirm-boarding popup whose
 * request moves on to InServiceActivity. All network replies come back through onSucceed and are
 * routed by their what code.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.lanritor.freeride.customview.PopWindowTwoButton;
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

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：(等待服务操作界面)
 */
public class WaitCarActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener, OnResponseListener<String> {
    private double stLat;
    private double stLng;
    private String stName;
    private double enLat;
    private double enLng;
    private String enName;
    /**
     * orderId is sent with the detail, driver-position and car-info calls, while orderNum is sent
     * as order_id by the get-on and cancel calls; the two must not be swapped.
     */
    private String orderId;
    /**
     * Trip state passed by the caller; the value "5" makes the boarding popup appear whenever the
     * window gains focus.
     */
    private String tripState;




    @BindView(R.id.iv_driver)
    CircleImageView ivDriver;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_sex)
    ImageView driverSex;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_reputation_value)
    TextView tvReputationValue;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_route_km)
    TextView tvRouteKm;
    @BindView(R.id.et_start_address)
    EditText etStartAddress;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.et_end_address)
    EditText etEndAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_remain_minute)
    TextView tvRemainMinute;
    @BindView(R.id.tv_car_msg)
    TextView tvCarMsg;


    //传递过来的订单号
    private String orderNum;

    /**
     * Raw flag bits of the launch intent, captured in onResume and compared for exact equality in
     * onWindowFocusChanged.
     */
    private int intengFlag;


    /**
     * The extra keys written here must match the getStringExtra keys read in initView, or the
     * fields arrive null.
     */
    public static Intent getCallIntent(Context context, String orderId, String orderNum, String tripState) {
        Intent intent = new Intent(context, WaitCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("tripState", tripState);
        return intent;
    }

    /**
     * 填充布局
     *
     * @return 返回布局的resourcesId
     */
    @Override
    public int getLayoutResId() {

        return R.layout.activity_wait_car;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("等候司机");
        tvHeadRight.setText("取消订单");
        tvHeadRight.setVisibility(View.VISIBLE);
        // Null extras are not checked here; a missing orderId is still sent to the server as the
        // order_id of the detail request.
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        tripState = getIntent().getStringExtra("tripState");


        //popupwindow到达指定地点确认上车
        tipGetOnWindow = new PopWindowOneButton(this, "司机到达指定地点，", "并已上车准备出发？", "确认上车", R.drawable.address);
        tipGetOnWindow.setListener(getOnListener);
        // The detail request is asynchronous, and driver polling starts only from its success
        // branch, so the map and route search created by initMap are in place before any position
        // result arrives.
        getOrderMsg();
        initMap();
        //注册EventBus
        EventBus.getDefault().register(this);

        //接收推送标志
        notificationId = getIntent().getIntExtra(MyApplication.NOTIFICATIONID, -1);
        jpushType = getIntent().getStringExtra(MyApplication.JPUSH_TYPE);
        // -1 is the default when the extra is absent, meaning the screen was not opened from a
        // notification, so nothing is cleared.
        if (notificationId != -1) {
            //清除这个推送消息
            JPushInterface.clearNotificationById(getApplicationContext(), notificationId);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.i("user", "执行了OnNewIntent");
        // Only the notification id and push type are refreshed here; getIntent() is not replaced,
        // so onResume keeps reading the flags of the first launch intent.
        notificationId = intent.getIntExtra(MyApplication.NOTIFICATIONID, -1);
        if (notificationId != -1) {
            //清除这个推送消息
            JPushInterface.clearNotificationById(getApplicationContext(), notificationId);
        }
        jpushType = intent.getStringExtra(MyApplication.JPUSH_TYPE);
    }

    private void initMap() {

        mMapView = (MapView) findViewById(R.id.mapView);
        mBaidumap = mMapView.getMap();
        mBaidumap.setOnMapClickListener(this);

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        mapMoveToLocation();

    }

    //把当前用户位置显示在地图中心
    private void mapMoveToLocation() {
        // Centres on the globally stored user position; once a route has been drawn, zoomToSpan
        // refits the view to it.
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Constants.currentLat, Constants.currentLon)));
    }


    //进行路线规划
    public void searchButtonProcess(LatLng stLatLng, LatLng enLatLng) {
        // Clearing the map removes the previous route overlay, so each 10-second poll leaves
        // exactly one driver-to-pickup route drawn instead of stacking them.
        route = null;
        mBaidumap.clear();

        PlanNode stNode = PlanNode.withLocation(stLatLng);
        PlanNode enNode = PlanNode.withLocation(enLatLng);
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
        nowSearchType = 1;
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // 定制驾车路线---自定义起终点图标
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        /**
         * The start marker is the car icon at the driver position and the terminal marker is the
         * person icon at the pickup point; the line colour is taken from the transparent colour
         * resource.
         */
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {

            return BitmapDescriptorFactory.fromResource(R.drawable.car);

        }

        @Override
        public BitmapDescriptor getTerminalMarker() {

            return BitmapDescriptorFactory.fromResource(R.drawable.map_person);
        }


        @Override
        public int getLineColor() {

            return WaitCarActivity.this.getResources().getColor(R.color.transparent);
        }

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {


    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

    }

    //获取驾车路线结果
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {


        // A null result or any error code shows a toast and stops, leaving the map cleared by
        // searchButtonProcess with no route drawn.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nodeIndex = -1;

            // Only the first returned route line is drawn and timed; any alternatives are ignored.
            if (result.getRouteLines().size() > 0) {

                route = result.getRouteLines().get(0);
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
                routeOverlay = overlay;
                // Marker clicks are handed to the newest overlay, replacing the listener set by
                // the previous poll.
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();

                //剩余时间
                int second = result.getRouteLines().get(0).getDuration();
                // Integer division truncates: a 599-second route shows 9, and anything under 60
                // seconds shows 0.
                int minutes = second / 60;

                tvRemainMinute.setText("" + minutes);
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
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @OnClick({R.id.tv_car_msg, R.id.iv_call, R.id.head_left, R.id.head_right})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.tv_car_msg:
                startActivity(CarMsgActivity.getCallIntent(WaitCarActivity.this, orderId));
                break;
            case R.id.iv_call:
                call();
                break;
            case R.id.head_left:
                finish();
                break;

            case R.id.head_right:
                // time starts as "0", so before the detail reply arrives the dialog still opens;
                // it stays closed only if the reply set time to null.
                if (time != null) {
                    String tip = "";
                    // The server time is in seconds, and appending "000" turns it into
                    // milliseconds as text: "1700000000" becomes 1700000000000. A non-numeric
                    // value makes parseLong throw NumberFormatException.
                    long beTime = Long.parseLong(time + "000");
                    long nowTime = new Date().getTime();

                    long gl = nowTime - beTime;
                    // Once the effective time has been reached or passed, the penalty warning is
                    // added; before that the dialog shows an empty tip.
                    if (gl >= 0) {
                        tip = "取消订单会产生10%的违约金";
                    }

                    PopWindowTwoButton cancelWindow = new PopWindowTwoButton(this, "司机已经出发！", tip, "", "", R.mipmap.ic_launcher);
                    cancelWindow.setListener(cancelListener);
                    cancelWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }


    //获取订单详情信息------getOrderMsg获取司机信息-------getOn点击确认上车

    //获取订单详情
    private void getOrderMsg() {
        Request<String> requestMsg = NoHttp.createStringRequest(Constance.getOrderDetailInfo, RequestMethod.POST);
        requestMsg.add("u_id", userId);
        requestMsg.add("order_id", orderId);
        requestMsg.add("token", token);

        // WHAT_MSG routes the reply to the detail branch of onSucceed and also makes onStart show
        // the wait dialog.
        mQueue.add(WHAT_MSG, requestMsg, this);
        Logger.i("user", "userId=" + userId + " orderId = " + orderId);
    }

    //点击确认上车
    private void getOn() {
        Request<String> requestGetOn = NoHttp.createStringRequest(Constance.geton, RequestMethod.POST);
        requestGetOn.add("u_id", userId);
        // The order number, not the order id, is sent as order_id here, the same as in
        // cancelOrder.
        requestGetOn.add("order_id", orderNum);
        requestGetOn.add("token", token);
        mQueue.add(WHAT, requestGetOn, this);
        Logger.i("user", "userId=" + userId + " orderId = " + orderNum);
    }

    //获取司机位置
    private void getDriverLocation() {
        Request<String> requestDriver = NoHttp.createStringRequest(Constance.getDriverPoi, RequestMethod.POST);
        requestDriver.add("u_id", userId);
        requestDriver.add("order_id", orderId);
        requestDriver.add("token", token);
        // No wait dialog is shown for this request, because onStart reacts only to WHAT and
        // WHAT_MSG, so the 10-second polling stays silent.
        mQueue.add(WHAT_DRIVER_LOCATION, requestDriver, this);
    }

    //取消订单
    private void cancelOrder() {
        Request<String> requestCancel = NoHttp.createStringRequest(Constance.cancelOrder, RequestMethod.POST);
        requestCancel.add("order_id", orderNum);
        requestCancel.add("u_id", userId);
        requestCancel.add("token", token);
        mQueue.add(WHAT_CANCEL, requestCancel, this);

    }

    //一键呼叫
    private void call() {
        // Both numbers are set only by a successful detail reply, so tapping before then shows the
        // network-error toast. Only the driver number is dialled; callPhone just gates the call.
        // ACTION_DIAL opens the dialer without placing the call.
        if (phone != null && callPhone != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            com.lanritor.freeride.util.Toast.show("网络出错，请稍后再试");
        }
    }


    /*****************************************
     *
     * 网络请求部分
     */

    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * Request tags: the value passed to mQueue.add selects the matching branch in onSucceed and
     * decides whether onStart shows the wait dialog.
     */
    private final int WHAT = 1;
    private final int WHAT_MSG = 2;
    private final int WHAT_DRIVER_LOCATION = 3;
    private final int WHAT_CALL = 4;
    private final int WHAT_CANCEL = 5;
    /**
     * Effective time of the order in seconds as text, replaced by the detail reply and read when
     * cancel is tapped.
     */
    private String time = "0";

    @Override
    public void onStart(int what) {

        // Only the boarding and detail requests block the UI with the dialog; onFinish or onFailed
        // dismiss it.
        if (what == WHAT || what == WHAT_MSG) {
            waitDialog.show();
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {

        String json = response.get();

        if (WHAT == what) {
            Logger.i("user", "乘客确认上车---->" + json);

            try {
                JSONObject object = new JSONObject(json);
                // optInt returns 0 when "code" is missing, which falls into the failure branch.
                int code = object.optInt("code");
                String info = object.optString("info");

                if (code == 200) {
                    // Passes both identifiers on and finishes, so back navigation from the
                    // in-service screen skips this one.
                    startActivity(InServiceActivity.getCallIntent(WaitCarActivity.this, orderId, orderNum));
                    finish();
                } else {
                    com.lanritor.freeride.util.Toast.show(info);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_MSG) {
            Logger.i("user", "订单详情---->" + json);

            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");

                if (code == 200) {

                    // The same JSON is parsed a second time with Gson into OrderDetail; the
                    // JSONObject above is only used to read code and info.
                    OrderDetail orderDetail = gson.fromJson(json, OrderDetail.class);
                    OrderDetail.DataBean data = orderDetail.getData();

                    //起点经纬度
                    stLat = data.getStartAddLatitude();
                    stLng = data.getStartAddLongitude();
                    stName = data.getOrderStartAdd();

                    stLatLng = new LatLng(stLat, stLng);


                    //终点经纬度
                    enLat = data.getEndAddLatitude();
                    enLng = data.getEndAddLongitude();
                    enName = data.getOrderEndAdd();
                    enLatLng = new LatLng(enLat, enLng);

                    etStartAddress.setText(stName);
                    etEndAddress.setText(enName);
                    tvPersonNum.setText(data.getCountNum() + "人");

                    tvTime.setText(data.getOrderStartTime());

                    //生效时间
                    time = data.getTime();

                    String driverName = data.getName();
                    String sex = data.getSex();
                    String carColor = data.getCarColor();
                    String carBrand = data.getCarBrand();
                    String carType = data.getCarType();
                    String carNum = data.getCarNum();
                    String credit = data.getCredit();

                    String baoxian = data.getBxName();

                    phone = data.getPhone();//司机电话
                    callPhone = data.getCallphone();//平台电话

                    String tripNum = data.getTripNum();//里程

                    String headImg = data.getHeadImg();
                    Glide.with(this).load(Constance.SERVICE_IMG + headImg)
                            .placeholder(R.drawable.default_head)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    ivDriver.setImageDrawable(resource);
                                }
                            });

                    // Any value other than "0" shows the female icon.
                    if (sex.equals("0")) {
                        driverSex.setImageResource(R.drawable.sex_man);
                    } else {
                        driverSex.setImageResource(R.drawable.sex_woman);
                    }

                    tvDriverName.setText(driverName);
                    tvCarColor.setText(carColor);
                    tvPlateNumber.setText(carNum);
                    tvCarType.setText(carBrand + carType);
                    tvReputationValue.setText(credit);
                    textView.setText(baoxian);
                    tvRouteKm.setText(tripNum + "km");

                    // The first position request goes out 1 s after the details load, and
                    // driverRunnable then reschedules itself every 10 s.
                    driverHandler.postDelayed(driverRunnable, 1000);

                } else {
                    com.lanritor.freeride.util.Toast.show(info);
                    checkToken(code);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_DRIVER_LOCATION) {
            Logger.i("user", "等候司机页面获取司机当前位置-------》" + json);

            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    if (objectData != null) {
                        // optDouble yields NaN for a missing key; NaN > 0 is false, so no route
                        // search runs. When data is absent, the last known position is kept and
                        // redrawn.
                        driverLat = objectData.optDouble("lat");
                        driverLng = objectData.optDouble("lng");
                    }
                } else {
                    checkToken(code);
                }
                //更新当前车辆位置
                if (driverLat > 0 && driverLng > 0) {
                    // The route runs from the driver to the pickup start point, not to the
                    // destination, so the minutes shown are the driver's time to arrive.
                    searchButtonProcess(new LatLng(driverLat, driverLng), new LatLng(stLat, stLng));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_CANCEL) {
            Logger.i("user", "乘客取消订单-------》" + json);

            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server message is shown whatever the code; the screen closes only on 200.
                com.lanritor.freeride.util.Toast.show(info);

                if (code == 200) {
                    finish();
                } else {
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_CALL) {
            Logger.i("user", "虚拟电话-------》" + json);

            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");

                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    // The dialled number is the dstVirtualNum field from data, not the driver
                    // phone stored by the detail reply.
                    String virtualNum = objectData.optString("dstVirtualNum");

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + virtualNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } else {
                    com.lanritor.freeride.util.Toast.show(info);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

        // A failed request only dismisses the dialog: no retry and no message. The polling
        // runnable keeps its own schedule regardless.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        // The isShowing check lets silent requests such as the position poll finish without
        // touching a dialog they never showed.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the @BindView fields stay null until then.
        ButterKnife.bind(this);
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
        // These are the flags of the original launch intent, because onNewIntent does not replace
        // it.
        intengFlag = getIntent().getFlags();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        // The map view has to follow the activity lifecycle: onPause, onResume and onDestroy are
        // each forwarded to it.
        mMapView.onDestroy();
        //解除注册EventBus
        EventBus.getDefault().unregister(this);
        // Stops driverRunnable from posting itself again, and drops the one already queued.
        isStop = true;
        driverHandler.removeCallbacks(driverRunnable);
        super.onDestroy();
        // Stopping the queue after super.onDestroy ends its worker threads.
        mQueue.stop();
    }

    private double driverLat;
    private double driverLng;

    /*****************
     * 从EventBus获取消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(JPushMessage jPushMessage) {
        Logger.i("user", "收到的标志---------》" + jPushMessage.getTip());
        if (jPushMessage != null) {

            // "sure" means the driver reports arrival, so the boarding popup opens and its
            // notification is cleared. "finish_wait" closes this screen. Any other tip is ignored.
            if (jPushMessage.getTip().equals("sure")) {

                tipGetOnWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                //清除这个推送消息
                JPushInterface.clearNotificationById(getApplicationContext(), jPushMessage.getNotificationId());

            } else if (jPushMessage.getTip().equals("finish_wait")) {
                finish();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every gain of focus, so returning from the dialer or another screen shows
        // the boarding popup again while its condition still holds.
        if (hasFocus) {
            Logger.i("user", "WaitCar intentFlag=" + intengFlag + "   FLAG_ACTIVITY_NEW_TASK=" + Intent.FLAG_ACTIVITY_NEW_TASK);
            //从推送打开且推送类型为3时，提示确认上车
            if (intengFlag == Intent.FLAG_ACTIVITY_NEW_TASK && jpushType != null && jpushType.equals("3")) {
                tipGetOnWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
            } else if (tripState != null && tripState.equals("5")) {
                tipGetOnWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
            }
        }
    }

    //popupwindow(确认上车区间）
    private PopWindowOneButton tipGetOnWindow;

    /**
     * Confirming the cancel dialog posts the cancel request; the screen closes only when that
     * reply returns code 200.
     */
    PopWindowTwoButton.TodoListener cancelListener = new PopWindowTwoButton.TodoListener() {
        @Override
        public void doSth() {
            cancelOrder();
        }
    };

    PopWindowTwoButton.TodoListener todoListener = new PopWindowTwoButton.TodoListener() {
        @Override
        public void doSth() {
            if (phone != null) {
                // ACTION_CALL places the call at once instead of opening the dialer, and it
                // depends on the CALL_PHONE permission being granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

        }
    };

    //确认上车
    PopWindowOneButton.TodoListener getOnListener = new PopWindowOneButton.TodoListener() {
        @Override
        public void doSth() {
            // Posts the boarding confirmation; a code-200 reply moves on to InServiceActivity and
            // finishes this screen.
            getOn();
        }
    };

    //路线规划
    int nodeIndex = -1; // 节点索引, 供浏览节点时使用
    RouteLine route = null;
    MassTransitRouteLine massroute = null;
    OverlayManager routeOverlay = null;
    private TextView popupText = null; // 泡泡view
    // 地图相关
    MapView mMapView = null;    // 地图View
    BaiduMap mBaidumap = null;
    // 搜索相关
    RoutePlanSearch mSearch = null;    // 搜索模块
    DrivingRouteResult nowResultdrive = null;
    MassTransitRouteResult nowResultmass = null;

    int nowSearchType = -1; // 当前进行的检索，供判断浏览节点时使用

    private LatLng stLatLng;
    private LatLng enLatLng;

    private String callPhone;
    private String phone;
    /**
     * Set only in onDestroy, where it ends the self-rescheduling of driverRunnable.
     */
    private boolean isStop = false;

    //联网获取司机实时位置，实时更新地图(10s获取一次)
    Handler driverHandler = new Handler();
    /**
     * Each run requests the position first and then schedules the next run 10000 ms later, so
     * requests keep coming at that interval whether or not earlier replies have arrived.
     */
    Runnable driverRunnable = new Runnable() {
        @Override
        public void run() {
            getDriverLocation();
            if (!isStop) {
                driverHandler.postDelayed(this, 10000);
            }
        }
    };

    private int notificationId;
    private String jpushType;

    private final int WHAT_LOCATION = 274;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A WHAT_LOCATION message triggers one position request, and only while isLogin()
            // reports a logged-in user.
            if (msg.what == WHAT_LOCATION) {
                if (isLogin()) {
                    getDriverLocation();
                }
            }
        }
    };

}
