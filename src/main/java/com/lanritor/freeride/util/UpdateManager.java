/*
 * Sends one POST to Constance.checkVersion and reacts only in onSucceed, since onStart, onFailed
 * and onFinish are empty; a failed request or a reply without code 200 therefore shows nothing,
 * even on a manual check.
 */
package com.lanritor.freeride.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares the installed versionCode with the server's and offers the newer package, whose
 * server-relative url is opened for the system to download and install. A manual check also says
 * when the app is up to date; the automatic one can be turned off with "不再提示" (DeleteTip).
 */
public class UpdateManager implements OnResponseListener<String> {
    /**
     * Request id passed to the queue; onSucceed does not check it, since checkUpdate adds only
     * this one request.
     */
    private static final int WHAT_VERSION = 1;
    private Context mContext;
    private boolean isManual;
    /**
     * Each UpdateManager creates its own NoHttp queue.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    public UpdateManager(Context context, boolean isManual) {
        this.mContext = context;
        this.isManual = isManual;
    }

    public void checkUpdate() {
        Request<String> request = NoHttp.createStringRequest(Constance.checkVersion, RequestMethod.POST);
        mQueue.add(WHAT_VERSION, request, this);
    }

    /**
     * Falls back to 0 when the package is not found, so any positive version_code from the server
     * counts as newer.
     */
    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The relative url is appended to Constance.SERVICE_IMG and handed to
                        // whatever app handles ACTION_VIEW for it.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.SERVICE_IMG + url)));
                    }
                })
                .setNegativeButton("以后再说", null);
        if (!isManual) {
            builder.setNeutralButton("不再提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stores false under DeleteTip in SharedPreferencesUtils' file; only automatic
                    // checks show this button.
                    SharedPreferencesUtils.setParam(mContext, "DeleteTip", false);
                }
            });
        }
        builder.show();
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("version", "版本信息--->" + json);
        try {
            // Only this constructor can throw JSONException here, on a body that is not a JSON
            // object; the opt calls return defaults instead.
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 for a missing code, so a reply without one also ends here.
            if (jsonObject.optInt("code") != 200) {
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            // version_code is compared with the installed versionCode: server 12 against installed
            // 11 shows the dialog, while 11 against 11 does not.
            if (data.optInt("version_code") > getVersionCode()) {
                showUpdateDialog(data.optString("version_name"), data.optString("content"), data.optString("url"));
            } else if (isManual) {
                Toast.show("当前已是最新版本");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
