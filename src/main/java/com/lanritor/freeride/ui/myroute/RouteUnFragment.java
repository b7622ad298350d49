/*
 * Shows the passenger's unfinished trips in a pull-to-refresh list, loads them page by page from
 * the order-status endpoint, and lets the user open a screen for a trip according to its state or
 * cancel the order. On every resume, setRefressData builds a new adapter over the shared list,
 * wires the click and cancel listeners, and loads the current page. Header refresh resets page to
 * 0 and footer load increments it. Load and cancel requests share one queue and this fragment as
 * listener, and the what codes WHAT and WHAT_CANCEL tell them apart. A successful cancel resets
 * page to 0 and reloads the list.
 */
package com.lanritor.freeride.ui.myroute;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.RouteAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.DriverMsgAndMyRoute;
import com.lanritor.freeride.bean.RouteBean;
import com.lanritor.freeride.customview.PopWindowTwoButton;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;
import com.lanritor.freeride.ui.main.CostDetailActivity;
import com.lanritor.freeride.ui.main.InServiceActivity;
import com.lanritor.freeride.ui.main.WaitCarActivity;
import com.lanritor.freeride.ui.money.PayOrderActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteUnFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.lv_route)
    ListView lvRoute;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    /**
     * The adapter receives this list through setData. Load responses clear it or append to it in
     * place and then notify the adapter.
     */
    private List<RouteBean.DataBean> list = new ArrayList<>();
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private RouteAdapter adapter;
    /**
     * Zero-based page index sent with each load. Header refresh and a successful cancel set it to
     * 0, and footer load adds one. A failed load takes one off, but never below 0.
     */
    private int page = 0;
    /**
     * Request codes for the shared callbacks: 1 marks a trip-list load and 2 marks a cancel.
     */
    private final int WHAT = 1;
    private final int WHAT_CANCEL = 2;

    public RouteUnFragment() {

    }

    public static RouteUnFragment newInstance() {
        RouteUnFragment fragment = new RouteUnFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_route;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again each time, at
        // whatever page is current.
        setRefressData();
    }

    public void refresh() {
        // Reloads the current page without resetting page to 0.
        getMyRoute();
    }
 /**
     * 初始化refreshview
     */
  private void setRefressData() {
        // Registers this fragment for both pull gestures, sets the spinner drawables, builds a new
        // adapter over the shared list with flag 0, wires item clicks and cancel, and starts a
        // load.
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(
                R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(
                R.drawable.progress_circular));
        adapter = new RouteAdapter(getActivity());
        adapter.setData(list);
        adapter.setFlag(0);
        lvRoute.setAdapter(adapter);
        adapter.setData(list);
        lvRoute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String trip_state = list.get(position).getTripState();
                double stLat = list.get(position).getStartAddLatitude();
                double stLng = list.get(position).getStartAddLongitude();
                double enLat = list.get(position).getEndAddLatitude();
                double enLng = list.get(position).getEndAddLongitude();
                String stName = list.get(position).getOrderStartAdd();
                String enName = list.get(position).getOrderEndAdd();
                // countNum must parse as an int. A null or non-numeric value throws
                // NumberFormatException here, before any screen opens.
                int countNum = Integer.parseInt(list.get(position).getCountNum());
                String orderNum = list.get(position).getOrderNumber();
                String orderId = list.get(position).getOrderId();
                String costWay = list.get(position).getOrderType();
                String orderMoney = list.get(position).getOrderMoney();

                DriverMsgAndMyRoute driverMsgAndMyRoute = new DriverMsgAndMyRoute(stLat, stLng, enLat, enLng, stName, enName, countNum, orderId, orderNum);

                // The trip state picks the action. "3" and "5" open the waiting screen and pass
                // the state on, "1" opens the in-service screen, "2" opens cost detail, "9" opens
                // payment with the order amount, and "0" only shows a toast. Any other value does
                // nothing.
                if (trip_state.equals("3")) {//已派单等待接单
                    startActivity(WaitCarActivity.getCallIntent(getActivity(), orderId, orderNum, trip_state));
                } else if (trip_state.equals("1")) {//已接单运行中
                    startActivity(InServiceActivity.getCallIntent(getActivity(), orderId, orderNum));
                } else if (trip_state.equals("2")) {//已到达终点
                    startActivity(CostDetailActivity.getCallIntent(getActivity(), orderId, orderNum));
                } else if (trip_state.equals("0")) {//还没有司机接单
                    Toast.show("还没有司机接单哦");
                } else if (trip_state.equals("5")) {//正在呼唤司机,没有接单
                    startActivity(WaitCarActivity.getCallIntent(getActivity(), orderId, orderNum, trip_state));
                } else if (trip_state.equals("9")) {//待付款
                    startActivity(PayOrderActivity.getCallIntent(getActivity(), orderMoney, orderNum));
                }
            }
        });
        getMyRoute();
        adapter.setOnCancelListener(onCancelListener);
    }

    /**
     * Builds the confirmation popup text from the trip's state and booked time. The order is
     * cancelled only when the user confirms in the popup.
     */
    RouteAdapter.OnCancelListener onCancelListener = new RouteAdapter.OnCancelListener() {
        @Override
        public void onCacel(int position) {
            String orderNum = list.get(position).getOrderNumber();
            String tag = "是否取消订单？";
            String tip = "";

            if (!"0".equals(list.get(position).getTripState()) && !"9".equals(list.get(position).getTripState())) {//既非未接单也非待付款状态
                tag = "司机已经出发！";
                String time = list.get(position).getTime();
                // When the trip has no time, no popup appears, so the order cannot be cancelled
                // from the list.
                if(time ==null){

                    return;
                }
                // The time is treated as seconds: appending "000" multiplies it by 1000 as text,
                // so "1500" becomes 1500000 ms. A non-numeric value throws NumberFormatException.
                long beTime = Long.parseLong(time+"000");//预约该单时间-毫秒
                long nowTime = new Date().getTime();//当前时间-毫秒
                // The penalty tip appears once the booked time has been reached or passed. Before
                // that, the tip stays empty.
                if (nowTime-beTime>=0) {
                    tip = "取消订单会产生10%的违约金";
                }
            }

            PopWindowTwoButton cancelWindow = new PopWindowTwoButton(getActivity(), tag, tip, "", "", R.mipmap.ic_launcher);
            cancelWindow.setListener(new PopWindowTwoButton.TodoListener() {
                @Override
                public void doSth() {
                    cancelOrder(orderNum);
                }
            });
            cancelWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    };

    /**
     * 取消订单
     */
    private void cancelOrder(String orderNum) {
        // Sends the order number under the order_id parameter, together with the user id and
        // token. The reply arrives in onSucceed under WHAT_CANCEL.
        Request<String> requestCancel = NoHttp.createStringRequest(Constance.cancelOrder, RequestMethod.POST);
        requestCancel.add("order_id", orderNum);
        requestCancel.add("u_id", userId);
        requestCancel.add("token", token);
        mQueue.add(WHAT_CANCEL, requestCancel, this);
    }

    /**查询未结束行程
     *
     */
  private void getMyRoute() {
        // Asks for orders with order_state 0 at the current page. userId, token, gson and
        // waitDialog are inherited fields.
        Request<String> request = NoHttp.createStringRequest(Constance.checkOrderStatus, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("order_state", 0);
        request.add("page", page);
        request.add("token",token);
        mQueue.add(WHAT, request, this);
    }

    @Override
    public void onStart(int what) {
        // Every request shows the wait dialog when it starts, and onFinish or onFailed dismisses
        // it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (WHAT == what) {
            Logger.i("user", "我的行程-未完成------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Any code other than 200 empties the list and passes the code to the host's
                // checkToken. The cast requires the host activity to be a BaseActivity.
                if (code == 200) {
                    RouteBean routeBean = gson.fromJson(json, RouteBean.class);
                    // Page 0 replaces the whole list with the returned data; a footer load appends
                    // its page.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(routeBean.getData());
                    adapter.notifyDataSetChanged();

                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    ((BaseActivity) getActivity()).checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both pull indicators are finished after every list response, even when the JSON
            // failed to parse, so neither spinner is left running.
            if (mRefreshView != null) {
                mRefreshView.onHeaderRefreshFinish();
                mRefreshView.onFooterLoadFinish();
            }
        } else if (what == WHAT_CANCEL) {//取消订单
            Logger.i("user", "乘客取消订单-------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info message is shown as a toast for both success and failure
                // codes.
                Toast.show(info);
                if (code == 200) {
                    // After a successful cancel, the list is reloaded from page 0.
                    page = 0;
                    getMyRoute();
                } else {
                    ((BaseActivity) getActivity()).checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // A failed load ends both indicators, and the next pull-up asks for a failed page again.
        if (what == WHAT) {
            // For example, a footer load moves page from 2 to 3 and then fails, so page goes back
            // to 2. At 0, a failed header refresh leaves page unchanged.
            if (page > 0) {
                page--;
            }
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The index advances before the request, so an empty page still leaves page moved forward,
        // and each later pull-up asks for the next index.
        page++;
        getMyRoute();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        page = 0;
        getMyRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue this fragment created, so no more responses reach this fragment after it
        // is destroyed.
        mQueue.stop();
    }
}
