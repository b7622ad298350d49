/*
 * Loads a list of orders from the invoiceList endpoint into a ListView, lets the user toggle each
 * row's selection, and on the next button opens BillActivity with the chosen order ids and their
 * summed amount. initView builds the adapter around the shared list and sends the first request,
 * and onSucceed refills that same list before calling notifyDataSetChanged. Selection is stored on
 * each DataBean: every successful load resets it to false, and onSelectListener, selectAll and
 * next read or change it. The request queue is created with the fragment and stopped in onDestroy.
 */
package com.lanritor.freeride.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.BillUseAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.BillUseBean;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillUseFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {


    Unbinder unbinder;
    @BindView(R.id.lv_bill)
    ListView mLvBill;


    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Request tag; onSucceed acts only on responses that carry this value.
     */
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * The adapter is handed this list object, and the code changes it in place with clear and
     * addAll, then calls notifyDataSetChanged.
     */
    private List<BillUseBean.DataBean> list = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 0; onFooterLoad increments it and
     * onHeaderRefresh resets it.
     */
    private int page = 0;
    private BillUseAdapter adapter;


    public BillUseFragment() {
    }

    public static BillUseFragment newInstance() {
        BillUseFragment fragment = new BillUseFragment();
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bill_use;
    }

    @Override
    protected void initView() {

        setRefressData();
    }

    @OnClick(R.id.btn_next)
    public void click(View view) {
        // Switching on the view id lets other ids share this handler; only btn_next does anything.
        switch (view.getId()) {
            case R.id.btn_next:
                next();
                break;
        }
    }

    /**
     * Sets every loaded row as selected and redraws; adapter is created in initView, so this must
     * not be called before it.
     */
    public void selectAll() {
        for (BillUseBean.DataBean dataBean : list) {
            dataBean.setSelect(true);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStart(int what) {
        // Each request start shows waitDialog, and onFinish or onFailed hides it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT:
                Logger.i("user", "开发票的订单列表-------》" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    int code = jsonObject.optInt("code");
                    // On code 200 the rows are replaced by the response data with every selection
                    // cleared; other codes go to the activity's checkToken and, on page 0, also
                    // empty the list.
                    if (code == 200) {
                        BillUseBean billUseBean = gson.fromJson(json, BillUseBean.class);
                        list.clear();
                        list.addAll(billUseBean.getData());
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ((BaseActivity) getActivity()).checkToken(code);
                        if (page == 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }

                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and the list stays as it was.
                    e.printStackTrace();
                }

                break;


        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failed request only hides the dialog; list and page stay unchanged.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mLvBill and mBtnNext from the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    /**
     * Posts u_id, page and token (userId and token are inherited from BaseFragment); the reply
     * comes back to onSucceed tagged WHAT.
     */
    public void getList() {

        Request<String> request = NoHttp.createStringRequest(Constance.invoiceList, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("page", page);
        request.add("token", token);
        mQueue.add(WHAT, request, this);


    }

    /**
     * Example: rows with ids "12" (money "10.10", selected), "13" (not selected) and "15" (money
     * "5", selected) give ids "12,15" and money 15.10.
     */
    private void next() {
        int num = 0;
        String ids = "";
        BigDecimal money = BigDecimal.ZERO;

        // Collect the selected order ids (comma separated) and sum their amounts
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isSelect()) {
                num++;
                if (num == 1) {
                    ids = list.get(i).getOrderId();
                } else {
                    ids += "," + list.get(i).getOrderId();
                }
                // getOrderMoney must parse as a decimal, or NumberFormatException is thrown. The
                // exact sum is passed on as text via money + "", e.g. "10.10" + "20.20" = "30.30".
                money = money.add(new BigDecimal(list.get(i).getOrderMoney()));
            }
        }


        // With nothing selected a toast is shown and no screen is opened.
        if (num == 0) {
            Toast.show("请选择您要开发票的订单");
        } else {
            startActivity(BillActivity.getCallIntnet(getActivity(), ids, money + ""));
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setRefressData() {


        // The adapter must exist before getList, because the reply calls notifyDataSetChanged on
        // it.
        adapter = new BillUseAdapter(getActivity());
        adapter.setData(list);
        mLvBill.setAdapter(adapter);

        adapter.setData(list);
        mLvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


            }
        });

        getList();

        adapter.setOnSelectListener(onSelectListener);

    }



    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Moves to the next page and requests it.
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Goes back to page 0 and requests it again.
        page = 0;
        getList();
    }

    /**
     * Flips the tapped row's select flag and redraws; position must be a valid index into list.
     */
    BillUseAdapter.OnSelectListener onSelectListener = new BillUseAdapter.OnSelectListener() {
        @Override
        public void onSelect(int position) {

            boolean select = list.get(position).isSelect();

            if (select) {
                list.get(position).setSelect(false);
            } else {
                list.get(position).setSelect(true);
            }

            adapter.notifyDataSetChanged();

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue that was created with this fragment, so it dispatches no more requests.
        mQueue.stop();
    }
}
