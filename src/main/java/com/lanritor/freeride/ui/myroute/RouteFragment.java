/*
 * Lists the trips the server returns for order_state 1 in a pull-to-refresh ListView, fetching
 * them page by page with a POST through a NoHttp queue. Pulling down resets page to 0 and pulling
 * up raises it, and both then call getMyRoute. The response callback replaces or extends the
 * shared list behind the adapter and ends the refresh indicators, while a failure steps page back.
 * Tapping a row opens a screen chosen by that trip's state.
 */
package com.lanritor.freeride.ui.myroute;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.RouteAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.RouteBean;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;
import com.lanritor.freeride.ui.main.CostDetailActivity;
import com.lanritor.freeride.ui.main.InServiceActivity;
import com.lanritor.freeride.ui.main.WaitCarActivity;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.lv_route)
    ListView lvRoute;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;

    private RouteAdapter adapter;
    /**
     * The adapter is given this same list instance, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<RouteBean.DataBean> list = new ArrayList<>();
    /**
     * The queue is created along with the fragment and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Zero-based page sent with every request; onFooterLoad raises it, onHeaderRefresh sets it to
     * 0, and onFailed steps it back.
     */
    private int page = 0;
    /**
     * Tag passed to mQueue.add; onSucceed and onFailed act only when what equals it.
     */
    private final int WHAT = 1;

    public static RouteFragment newInstance() {
        RouteFragment fragment = new RouteFragment();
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
    public void onStart() {
        super.onStart();
        // Every start runs setRefressData again, which builds a new adapter and requests the
        // current page.
        setRefressData();
    }

    /**
     * Sends u_id, order_state 1, the current page and token, using userId and token inherited from
     * BaseFragment; the reply arrives later in onSucceed or onFailed with what equal to WHAT.
     */
    public void getMyRoute() {
        Request<String> request = NoHttp.createStringRequest(Constance.checkOrderStatus, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("order_state", 1);
        request.add("page", page);
        request.add("token", token);
        mQueue.add(WHAT, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("user", "我的行程-完成------->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                // On 200 page 0 replaces the list and a later page is appended.
                if (code == 200) {
                    // For example, after a pull-up from page 0 the request carries page 1, so its
                    // rows are added after the rows already shown.
                    RouteBean routeBean = gson.fromJson(json, RouteBean.class);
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
            // The binding sets mRefreshView to null on unbind, and this reply arrives
            // asynchronously, possibly after that.
            if (mRefreshView != null) {
                mRefreshView.onHeaderRefreshFinish();
                mRefreshView.onFooterLoadFinish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // A failed load ends both indicators, and the next pull-up asks for a failed page again.
        if (what == WHAT) {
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

    /**
     * Builds a fresh adapter over the shared list with flag 1, wires the pull listeners, the
     * progress drawables and row clicks, then requests the current page.
     */
    private void setRefressData() {

        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);

        mRefreshView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));

        adapter = new RouteAdapter(getActivity());
        adapter.setData(list);
        adapter.setFlag(1);
        lvRoute.setAdapter(adapter);
        adapter.setData(list);

        lvRoute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from list by position, which lines up with the adapter because
                // both use the same list.
                String trip_state = list.get(position).getTripState();
                String orderNum = list.get(position).getOrderNumber();
                String orderId = list.get(position).getOrderId();
                String orderType = list.get(position).getOrderType();
                // open the screen matching the trip state
                if (trip_state.equals("3")) {
                    startActivity(WaitCarActivity.getCallIntent(getActivity(), orderId, orderNum, trip_state));
                } else if (trip_state.equals("1")) {
                    startActivity(InServiceActivity.getCallIntent(getActivity(),orderId, orderNum));
                } else if (trip_state.equals("2")) {
                    startActivity(CostDetailActivity.getCallIntent(getActivity(),orderId, orderNum));
                }else if (trip_state.equals("0")){
                    Toast.show("还没有司机接单哦");
                }
            }
        });
        getMyRoute();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // page is raised before the request, so a failed load must lower it again, which onFailed
        // does.
        page++;
        getMyRoute();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Resetting to 0 makes the reply replace the list rather than append to it.
        page = 0;
        getMyRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is stopped so it sends no more requests for this fragment.
        mQueue.stop();
    }
}
