/*
 * Shows an about page: initView sets the title and posts the user id and token to the introduce
 * endpoint. A 200 reply's data.content is rendered as HTML in the WebView. The head-left button
 * closes the screen. The wait dialog shows while the request runs, and onDestroy stops the queue.
 */
package com.lanritor.freeride.ui.setting;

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

public class AboutActivity extends BaseActivity implements OnResponseListener<String> {


	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.webview)
	WebView webView;
	private RequestQueue mQueue = NoHttp.newRequestQueue();
	private final int WHAT = 1;

	public AboutActivity() {
		
	}

	/**
	 * Returns a plain intent for this screen with no extras.
	 */
	public static Intent getCallIntnet(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);

		return intent;
	}



	@Override
	public int getLayoutResId() {
		return R.layout.activity_about;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("关于拼滴城际");
		// This is the screen's only request, made once when the view is set up.
		getContent();
	}

@OnClick({R.id.head_left})
	public void click(){
		finish();
}

	private void getContent() {
		Request<String> request = NoHttp.createStringRequest(Constance.Introduce, RequestMethod.POST);
		request.add("u_id", userId);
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
		if (WHAT == what) {
			Logger.i("user", "关于拼滴城际------->" + json);
			try {
				JSONObject object = new JSONObject(json);
				int code = object.optInt("code");
				// Any code other than 200 leaves the WebView as it was.
				if (code == 200) {
					// optJSONObject returns null when data is missing or not an object, and the
					// next line would then throw.
					JSONObject objectData = object.optJSONObject("data");
					String content = objectData.optString("content");
					// The style block caps every image at the WebView's width, so wide images in
					// the content scale down instead of overflowing.
					String htmlStr = "<head><style>img{max-width:100% !important;}</style></head>";
					// Loads the HTML as UTF-8 text with no base URL and no history URL.
					webView.loadDataWithBaseURL(null, htmlStr + content, "text/html", "utf-8", null);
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
		mQueue.stop();
	}
}
