/*
 * Lists the users this user has invited, one page at a time, with pull-down refresh and pull-up
 * load-more. A page counter drives getList: a header refresh resets it to 0, a footer load
 * increments it, and a failed load steps it back. onSucceed clears the shared list on page 0,
 * appends the parsed entries and notifies the adapter. Both refresh indicators are ended after
 * every success or failure that carries this request id, and a non-200 code goes to checkToken.
 */
package com.lanritor.freeride.ui.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.InviteAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.MyInviteBean;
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

public class MyInviteActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_invite)
    ListView lvInvite;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Zero-based page index sent with every request. It also decides whether a reply replaces the
     * list or extends it.
     */
    private int page = 0;
    private final int WHAT = 1;
    private InviteAdapter adapter;
    /**
     * Backing data for the adapter. onSucceed clears it and appends to it.
     */
    private List<MyInviteBean.DataBean> list = new ArrayList<>();

    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, MyInviteActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的邀请");
        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    private void getList() {
        Request<String> request = NoHttp.createStringRequest(Constance.myinvited, RequestMethod.POST);
        request.add("u_id", userId);
        // Sends the current page. onFooterLoad and onHeaderRefresh adjust the page before they
        // call here.
        request.add("page", page);
        request.add("token",token);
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
            Logger.i("user", "我的邀请记录-------->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    MyInviteBean myInviteBean = gson.fromJson(json, MyInviteBean.class);
                    // Page 0 replaces the list; a later page's entries are appended.
                    if (page == 0) {
                        list.clear();
                    }
                    // Example: after pages 0 and 1 with 10 entries each, the list holds 20. A
                    // pull-down resets page to 0, and its reply replaces all 20 entries.
                    list.addAll(myInviteBean.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    // A code other than 200 leaves the list untouched.
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These calls run even after a JSON parse error, so neither spinner stays visible.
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
                // Example: a pull-up from page 2 sends page 3. If that request fails, page returns
                // to 2. When page is 0 it stays at 0 and never goes negative.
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
     * Connects both refresh listeners and the spinner drawables, attaches the adapter to the list
     * view, and then requests the page held in page, which starts at 0.
     */
    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        // 设置上拉刷新
        mRefreshView.setOnFooterLoadListener(this);
        // 刷新时，指示器旋转显示的图片
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new InviteAdapter(this);
        adapter.setData(list);
        lvInvite.setAdapter(adapter);
        adapter.setData(list);
        lvInvite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // page is incremented before the request so that getList asks for the next page.
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Returns to the first page, so the reply replaces the whole list.
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this activity's own request queue when the screen is destroyed.
        mQueue.stop();
    }
}
