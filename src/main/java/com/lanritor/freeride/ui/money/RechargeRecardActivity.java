/*
 * Shows the user's top-up history in a list with pull-down refresh and pull-up paging. Both
 * gestures adjust page and call getList, which posts the user id, page and token. onSucceed parses
 * the reply with gson into the list the adapter shares, replacing it on page 0 and appending
 * otherwise, then closes both refresh indicators. The first page is requested once from initView
 * through setRefressData, and the queue is stopped in onDestroy.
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
import com.lanritor.freeride.adapter.RechargeAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.RechargeListBean;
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

/**
 * 充值记录
 */

public class RechargeRecardActivity extends BaseActivity implements OnResponseListener<String>,
        AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_recharge)
    ListView lvRecharge;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    private RechargeAdapter adapter;

    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, RechargeRecardActivity.class);
        return intent;
    }

    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Page of the most recent request, starting at 0; page 0 means the list is rebuilt.
     */
    private int page = 0;
    /**
     * Created once here and handed to the adapter, then only mutated, never reassigned.
     */
    private List<RechargeListBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge_recard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("充值记录");
        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    private void getList() {
        // Sends page as it stands, so callers set it before calling.
        Request<String> request = NoHttp.createStringRequest(Constance.paycheckRecord, RequestMethod.POST);
        request.add("u_id", userId);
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
            Logger.i("user", "我的充值记录-------->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                // The adapter holds this same list instance. It is cleared for page 0 and filled in
                // place, then notified, so replacing the list object would leave the adapter
                // showing the old one. A later page is appended.
                if (code == 200) {
                    // gson is inherited. A reply with code 200 is mapped onto RechargeListBean,
                    // and its whole data list is added.
                    RechargeListBean listBean = gson.fromJson(json, RechargeListBean.class);
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(listBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These run after a 200 reply, another code or a JSONException alike, so a reply
            // handled here always ends both spinners.
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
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

    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        // Both indicators use the same circular progress drawable.
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // The adapter is bound to list before the first request, so later notifyDataSetChanged
        // calls show the in-place changes.
        adapter = new RechargeAdapter(this);
        adapter.setData(list);
        lvRecharge.setAdapter(adapter);
        adapter.setData(list);
        lvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // First load, with page still at 0.
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Moves to the next page before requesting; for example, from page 2 a pull-up requests
        // page 3.
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Restarts at page 0, which onSucceed treats as clearing the list before adding.
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
