/*
 * Loads the user's past invoices from the invoicedList endpoint, page by page, into a ListView
 * with pull-to-refresh, and opens BillInfoActivity for a tapped row. Pulling down sets page to 0
 * and pulling up increments it; each pull calls getList, and onSucceed or onFailed then ends the
 * refresh indicators. A successful page 0 replaces the shared list, later pages append to it, and
 * a failure steps the page back. The request queue lives as long as the fragment and is stopped in
 * onDestroy.
 */
package com.lanritor.freeride.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.BillUsedAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.BillUsedBean;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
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

public class BillUsedFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {


    Unbinder unbinder;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    @BindView(R.id.lv_bill)
    ListView mLvBill;

    /**
     * Request tag; onSucceed and onFailed act only on this value.
     */
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private List<BillUsedBean.DataBean> list = new ArrayList<>();
    /**
     * Last page requested. Example: after the first load, two pull-ups request pages 1 and 2, and
     * a failed page 2 sets it back to 1.
     */
    private int page = 0;
    private BillUsedAdapter adapter;


    public BillUsedFragment() {
    }

    public static BillUsedFragment newInstance() {
        BillUsedFragment fragment = new BillUsedFragment();
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bill_used;
    }

    @Override
    protected void initView() {

        setRefressData();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT:
                Logger.i("user", "历史发票的订单列表-------》" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    int code = jsonObject.optInt("code");
                    // A successful response for page 0 replaces the whole list; a later page is
                    // appended.
                    if (code == 200) {
                        BillUsedBean billUsedBean = gson.fromJson(json, BillUsedBean.class);
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(billUsedBean.getData());

                        adapter.notifyDataSetChanged();
                    } else {
                        ((BaseActivity) getActivity()).checkToken(code);
                        if (page == 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run after every JSON outcome, so the indicators also stop on error codes
                // or unparsable bodies.
                mRefreshView.onFooterLoadFinish();
                mRefreshView.onHeaderRefreshFinish();

                break;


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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    private void getList() {

        // Posts u_id, page and token to invoicedList; the reply comes back tagged WHAT.
        Request<String> request = NoHttp.createStringRequest(Constance.invoicedList, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("page", page);
        request.add("token", token);
        mQueue.add(WHAT, request, this);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setRefressData() {


        // Registers this fragment for both pull directions, which drives the paging in
        // onFooterLoad and onHeaderRefresh.
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // The adapter shares the list object that onSucceed fills in place.
        adapter = new BillUsedAdapter(getActivity());
        adapter.setData(list);
        mLvBill.setAdapter(adapter);
        adapter.setData(list);
        mLvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes list directly, and that row's invoice id and type
                // are passed to BillInfoActivity.
                startActivity(BillInfoActivity.getCallIntnet(getActivity(),list.get(position).getInvoice_id(),list.get(position).getInvoice_type()));
            }
        });

        // First load, with page still 0.
        getList();
    }



    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Requests the next page; onFailed steps it back if the request fails.
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Reloads from page 0, which replaces the list on success.
        page = 0;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the fragment's own queue, so it dispatches no more requests.
        mQueue.stop();
    }
}
