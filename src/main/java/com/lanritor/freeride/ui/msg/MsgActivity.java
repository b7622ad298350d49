/*
 * Shows the user's messages from the activity-list endpoint in a ListView backed by MsgAdapter.
 * getList posts the current page with u_id and token. A header refresh resets page to 0, and a
 * footer load advances it, before either calls getList. Replies with code 200 refill the list the
 * adapter was given, other codes go to checkToken, and onFinish closes the wait dialog and both
 * pull indicators whatever the outcome.
 */
package com.lanritor.freeride.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.MsgAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.MsgBean;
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
 * Platform messages (the activity list), with pull-down refresh and pull-up paging. Views are
 * looked up with findViewById, so this class has no view binder.
 */
public class MsgActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {
    private AbPullToRefreshView mRefreshView;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Zero-based page index sent with each request; only the two pull handlers change it.
     */
    private int page = 0;
    private final int WHAT = 1;
    private MsgAdapter adapter;
    /**
     * Handed to the adapter once in initView; later replies change this same object and then call
     * notifyDataSetChanged.
     */
    private List<MsgBean.DataBean> list = new ArrayList<>();

    public static Intent getCallIntnet(Context context) {
        return new Intent(context, MsgActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshView = (AbPullToRefreshView) findViewById(R.id.mRefreshView);
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new MsgAdapter(this);
        adapter.setData(list);
        ((ListView) findViewById(R.id.lv_msg)).setAdapter(adapter);
        // The first page loads as soon as the views are set up, with page still at 0.
        getList();
    }

    private void getList() {
        Request<String> request = NoHttp.createStringRequest(Constance.getActivityList, RequestMethod.POST);
        request.add("u_id", userId);
        // page is sent as it stands: 0 when the screen opens, and 1 after the first pull-up.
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
        Logger.i("user", "消息列表-------->" + json);
        try {
            int code = new JSONObject(json).optInt("code");
            if (code == 200) {
                // Each reply replaces the list, as on the other list screens.
                list.clear();
                // Gson parses the same json again into MsgBean; the JSONObject above only read
                // code.
                list.addAll(gson.fromJson(json, MsgBean.class).getData());
                adapter.notifyDataSetChanged();
            } else {
                // Any other code leaves the list unchanged and is passed to checkToken.
                checkToken(code);
            }
        } catch (JSONException e) {
            // A parse error is only logged; the dialog and both indicators still reset through
            // onFinish.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
        // Both indicators are stopped after every request, since this handler does not know which
        // pull started it.
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        page = 0;
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page advances before the request, for example from 0 to 1, and stays advanced even
        // if the request fails.
        page++;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
