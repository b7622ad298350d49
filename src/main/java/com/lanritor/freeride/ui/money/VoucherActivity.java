/*
 * Shows the user's vouchers in a pull-to-refresh list that is loaded page by page from the server.
 * initView sets the title and calls setRefressData, which wires the header and footer listeners,
 * attaches the adapter to list and sends the first getVoucher request. A header pull resets
 * page_index to 0 and a footer pull advances it, and both then post the same request. onSucceed
 * replaces or extends list depending on page_index, and onFailed steps page_index back. The wait
 * dialog opens in onStart and closes in onFinish and onFailed.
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
import com.lanritor.freeride.util.Constants;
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

public class VoucherActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener,
AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_voucher)
    ListView lvVoucher;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;

    /**
     * Assigned in setRefressData before getVoucher is first called, because onSucceed calls
     * notifyDataSetChanged on it.
     */
    private VoucherAdapter adapter;

    /**
     * Tag passed to mQueue.add; the response callbacks act only when the what they receive equals
     * it.
     */
    private final int WHAT_VOUCHER = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Zero-based page to request next; 0 marks a fresh load that replaces list, and larger values
     * append to it.
     */
    private int page_index = 0;

    /**
     * This same list object is passed to adapter.setData and later changed in onSucceed, with
     * notifyDataSetChanged called after each change.
     */
    private List<VoucherBean.DataBean>list=new ArrayList<>();

    /**
     * Builds the explicit intent that WalletActivity uses to open this screen.
     */
    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, VoucherActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("代金券");

        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }


    /**
     * 获取我的代金券
     */
    private void getVoucher() {
        Request<String> requestVou = NoHttp.createStringRequest(Constance.UserCard, RequestMethod.POST);
        // page_index is read when the request is built, so callers update it before calling; the
        // page size comes from Constants.
        requestVou.add("u_id", userId);
        requestVou.add("page_index", page_index);
        requestVou.add("page_size", Constants.page_size);
        requestVou.add("token", token);
        // The reply comes back later through this activity's OnResponseListener methods, tagged
        // with WHAT_VOUCHER.
        mQueue.add(WHAT_VOUCHER, requestVou, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_VOUCHER) {
            Logger.i("user", "我的代金券-------->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt gives 0 when code is absent, so such replies take the else branch.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    VoucherBean voucherBean = gson.fromJson(json, VoucherBean.class);
                    // 仅在加载第一页时清空，加载更多时追加
                    if (page_index == 0) {
                        list.clear();
                    }
                    // Example: after a header refresh and one footer load, list holds the entries
                    // of page 0 followed by those of page 1.
                    list.addAll(voucherBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are stopped after non-200 codes and JSON parse errors as well, since
            // either pull may have started this request.
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // A failed load ends both indicators, and the next pull-up asks for a failed page again.
        if (what == WHAT_VOUCHER) {
            // The guard keeps a failed first-page load at 0 instead of -1.
            if (page_index > 0) {
                page_index--;
            }
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFinish(int what) {
        // Runs after both success and failure, and the success path does not close the dialog
        // itself.
        waitDialog.dismiss();
    }

    /**
     * 上拉下拉刷新
     */
    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        //设置进度条的样式
        mRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        //数据适配器
        adapter = new VoucherAdapter(this);
        adapter.setData(list);
        lvVoucher.setAdapter(adapter);
        adapter.setData(list);

        lvVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        // page_index is still 0 here, so the reply clears list before filling it.
        getVoucher();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advances before requesting so getVoucher sends the next page; onFailed undoes this step.
        page_index++;
        getVoucher();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Resets to the first page so the reply replaces list instead of appending to it.
        page_index = 0;
        getVoucher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each activity creates its own queue in a field initializer and stops it here.
        mQueue.stop();
    }
}
