/*
 * Loads records from the costRecord endpoint into a paged, pull-to-refresh list. initView sets the
 * title and calls setRefressData, which hooks up the refresh listeners and adapter and requests
 * page 0. Each pull changes page and calls getList again. onSucceed replaces or extends the shared
 * list and ends both refresh indicators, and onFailed steps the page back. The back header closes
 * the activity, and onDestroy stops the request queue.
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
import com.lanritor.freeride.adapter.CostAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.CostListBean;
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

public class CostRecardActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    @BindView(R.id.lv_recharge)
    ListView lvCost;

    /**
     * Request tag; onSucceed and onFailed act only on this value.
     */
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Last page requested; 0 on start and after a pull-down, incremented by each pull-up.
     */
    private int page = 0;
    /**
     * The adapter is handed this list object, so it is changed in place rather than replaced.
     */
    private List<CostListBean.DataBean> list = new ArrayList<>();
    private CostAdapter adapter;


    /**
     * Builds the intent that starts this activity; it carries no extras.
     */
    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, CostRecardActivity.class);

        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge_recard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("消费记录");
        setRefressData();
    }


    @OnClick(R.id.head_left)
    public void click() {
        // A tap on the back header only closes this screen.
        finish();
    }


    private void getList() {
        // Posts u_id, page and token (inherited from BaseActivity) to costRecord; the reply comes
        // back tagged WHAT.
        Request<String> request = NoHttp.createStringRequest(Constance.costRecord, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("page", page);
        request.add("token", token);
        mQueue.add(WHAT, request, this);

    }

    @Override
    public void onStart(int what) {
        // Each request start shows waitDialog, and onFinish or onFailed hides it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String s = response.get();
        switch (what) {
            case WHAT:
                Logger.i("user", "我的消费记录-------->" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    // On 200 the rows are replaced with page 0, or a later page is appended. Other
                    // codes go to checkToken, and the current rows are kept.
                    if (code == 200) {
                        CostListBean listBean = gson.fromJson(s, CostListBean.class);
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listBean.getData());
                        adapter.notifyDataSetChanged();

                    } else {
                        checkToken(code);
                    }
                } catch (JSONException e) {
                    // An unparsable body is only logged, and the finish calls below still run.
                    e.printStackTrace();
                }
                mRefreshView.onHeaderRefreshFinish();
                mRefreshView.onFooterLoadFinish();
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // A failed load ends both indicators, and the next pull-up asks for a failed page again.
        if (what == WHAT) {
            // Example: a failed page 3 sets page to 2, so the next pull-up asks for page 3 again;
            // page 0 stays 0.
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

        // Registers this activity for both pull directions, which drives the paging below.
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        // Both progress bars use the progress_circular drawable.
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // The adapter must exist before getList, because the reply calls notifyDataSetChanged on
        // it.
        adapter = new CostAdapter(CostRecardActivity.this);
        adapter.setData(list);
        lvCost.setAdapter(adapter);

        adapter.setData(list);
        lvCost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
        // Reloads from page 0, which replaces the rows on success.
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the activity's own queue, so it dispatches no more requests.
        mQueue.stop();
    }
}
