/*
 * Shows the passenger user agreement. During view setup it posts a request to
 * Constance.userAgreement, then renders the HTML from the reply's data.user_agreement field in a
 * WebView. Replies come back through the NoHttp listener callbacks, which show the shared
 * waitDialog while loading and dismiss it on failure or finish. The header click closes the
 * screen, and onDestroy stops the queue.
 */
package com.lanritor.freeride.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户协议
 */

public class UserAgreementActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    /**
     * The activity's own queue; its only request is tagged WHAT so onSucceed can match the reply.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;

    /**
     * Builds a plain explicit intent with no extras for starting this screen.
     */
    public static Intent getCallIntnet(Context mContext) {

        Intent intent = new Intent(mContext, UserAgreementActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("拼滴乘客用户协议");
        // The fetch starts during view setup, so the agreement is loaded each time the screen is
        // created.
        getContent();
    }

    @OnClick({R.id.head_left, R.id.cb_user_agreement, R.id.tv_user_agreement})
    public void click(View view) {
        // Of the three ids routed to this handler, only the header has an action; the other two
        // match no case.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    private void getContent() {
        // The POST request carries no parameters.
        Request<String> request = NoHttp.createStringRequest(Constance.userAgreement, RequestMethod.POST);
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
            Logger.i("user", "拼滴乘客用户协议------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Any code other than 200 leaves the WebView empty.
                if (code == 200) {
                    JSONObject obj = object.optJSONObject("data");
                    String content = obj.optString("user_agreement");
                    // The style rule caps each image at the WebView's width, so wide images scale
                    // down instead of overflowing the page.
                    String htmlStr = "<head><style>img{max-width:100% !important;}</style></head>";
                    // Loads the style prefix plus the content as UTF-8 HTML; with a null base URL
                    // the WebView uses about:blank as the base.
                    webview.loadDataWithBaseURL(null, htmlStr + content, "text/html", "utf-8", null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure only dismisses the dialog, and nothing is shown to the user.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb_user_agreement, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                break;
            case R.id.cb_user_agreement:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue once the screen is destroyed.
        mQueue.stop();
    }
}
