/*
 * Shows the vouchers usable for an order amount and returns the one the user taps. The caller
 * builds the intent with getCallIntnet, and initView reads the amount back, wires the list adapter
 * and sends a POST with user id, amount and token through the activity's request queue. A 200
 * response replaces the shared list and refreshes the adapter. Tapping a row posts that voucher on
 * the default EventBus and closes the screen. The wait dialog is shown when a request starts and
 * dismissed when it finishes or fails.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.VoucherAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.VoucherBean;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可使用的代金券界面
 */
public class EnableVoucherActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    //请求码
    private final int WHAT_VOUCHER = 1;

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_voucher)
    ListView lvVoucher;
    //定义分页的索引值
    private int page_index = 0;
    private VoucherAdapter adapter;
    /**
     * Backing list handed to the adapter; onSucceed refills it in place and then notifies the
     * adapter.
     */
    private List<VoucherBean.DataBean> list = new ArrayList<>();
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private String orderMoney;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * The extra key orderMoney must match the one read in initView, or the amount arrives there as
     * null.
     */
    public static Intent getCallIntnet(Context context, String orderMoney) {
        Intent intent = new Intent(context, EnableVoucherActivity.class);
        intent.putExtra("orderMoney", orderMoney);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_enable_voucher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("代金券");
        orderMoney = getIntent().getStringExtra("orderMoney");
        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    /**
     * 获取代金券
     */
    private void getVoucher() {
        Request<String> requestVou = NoHttp.createStringRequest(Constance.tjCoupon, RequestMethod.POST);
        requestVou.add("u_id", userId);
        requestVou.add("order_money", orderMoney);
        requestVou.add("token", token);
        // WHAT_VOUCHER tags the request so onSucceed can tell its response apart.
        mQueue.add(WHAT_VOUCHER, requestVou, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what==WHAT_VOUCHER){
            Logger.i("user","我的代金券-------->"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Only code 200 is parsed with gson into VoucherBean; any other code goes to
                // checkToken, and malformed JSON is only printed.
                if (code==200){
                    VoucherBean bean = gson.fromJson(json,VoucherBean.class);
                    // Clearing first means each successful response replaces the list contents
                    // instead of appending to them.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * 适配器绑定，加载数据
     */
    private void setRefressData() {
        // The adapter must exist before getVoucher runs, since onSucceed calls
        // notifyDataSetChanged on it.
        adapter = new VoucherAdapter(this);
        adapter.setData(list);
        lvVoucher.setAdapter(adapter);
        adapter.setData(list);

        lvVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter was given, so the posted object is
                // the tapped row's DataBean.
                EventBus.getDefault().post(list.get(i));
                finish();
            }
        });
        getVoucher();
    }


    /**
     * 加载更多， 底部加载
     *
     * @param view
     */
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        page_index++;
        getVoucher();
    }

    /**
     * 下拉刷新， 顶部刷新
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        //第一页
        page_index = 0;
        getVoucher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue so no more requests are dispatched once the activity is
        // destroyed.
        mQueue.stop();
    }
}
