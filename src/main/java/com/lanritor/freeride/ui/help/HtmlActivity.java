/*
 * Shows one HTML help section that the server supplies, chosen by the "flag" intent extra.
 * initView sets the title that matches the flag and queues a POST to the agreement endpoint.
 * onSucceed parses the JSON reply, and when the code is 200 it reads the flag's entry from the
 * "data" object and loads it into the WebView. The wait dialog appears in onStart and is dismissed
 * in onFailed and onFinish. onDestroy stops the activity's request queue.
 */
package com.lanritor.freeride.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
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

public class HtmlActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id passed when the request is queued. onSucceed acts only on replies that carry this
     * id.
     */
    private final int WHAT = 1;
    private String flag;

    /**
     * Builds an intent without a "flag" extra. A screen opened this way matches no title branch
     * and looks up its content with a null key.
     */
    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, HtmlActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each known flag sets its own title. An unknown or missing flag leaves the layout's title
        // text, but the content is still requested.
        flag = getIntent().getStringExtra("flag");
        if ("invoice".equals(flag)) {
            tvTitle.setText("开具发票");
        } else if ("charging".equals(flag)) {
            tvTitle.setText("计费规则");
        } else if ("contact".equals(flag)) {
            tvTitle.setText("联系我们");
        } else if ("insurance".equals(flag)) {
            tvTitle.setText("保险规则");
        }else if("cancelorder".equals(flag)){
            tvTitle.setText("取消订单说明");
        }
        getContent();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    private void getContent() {
        // The request sends no parameters, so the whole reply arrives whichever section is asked
        // for. Only the flag decides which entry of "data" is displayed.
        Request<String> request = NoHttp.createStringRequest(Constance.userAgreement, RequestMethod.POST);
        mQueue.add(WHAT, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String jsonData = response.get();
        if (what == WHAT) {
            Logger.i("user", flag + "------->" + jsonData);
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // optString returns an empty string when the key is absent, so a flag that has
                    // no entry shows a blank page.
                    String contents = data.optString(flag);
                    // Limits every image to the page width so that large pictures in the section
                    // do not overflow the WebView.
                    String css = "<head><style>img{max-width:100% !important;}</style></head>";
                    webview.loadDataWithBaseURL(null, css + contents, "text/html", "utf-8", null);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue this activity created in its field initializer.
        mQueue.stop();
    }
}
