/*
 * Resets the login password with an SMS code. Tapping tv_get_checkcode checks the phone field and
 * asks the server to send a code. btn_sure posts the phone, the code and the new password twice to
 * the reset endpoint. Both requests share one NoHttp queue owned by the activity, and onSucceed
 * tells them apart by WHAT_CODE and WHAT. The inherited waitDialog covers each request from
 * onStart to onFailed or onFinish.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.CountDownTimerUtils;
import com.lanritor.freeride.util.JudgePhoneNumber;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class ForgetLoginPwdActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, ForgetLoginPwdActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改登录密码");
    }

    @OnClick({R.id.head_left, R.id.btn_sure, R.id.tv_get_checkcode})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                find();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * The checks run in the order code, password, repeat, mismatch and stop at the first failure
     * with one toast. For example, code 1234 with passwords a1 and a1 passes all four checks and
     * sends the request.
     */
    private void find() {
        String phone = etPhone.getText().toString();
        String checkstr = etCheckcode.getText().toString();
        String pwd1 = etPwd.getText().toString();
        String pwd2 = etRepeatPwd.getText().toString();
        if (TextUtils.isEmpty(checkstr)) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(pwd1)) {
            Toast.show("请输入密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            Toast.show("请再次输入密码");
        } else if (!pwd1.equals(pwd2)) {
            Toast.show("两次密码输入不一致");
        } else {
            Request<String> request;
            request = NoHttp.createStringRequest(Constance.resetPassword, RequestMethod.POST);
            request.add("phone", phone);
            request.add("code", checkstr);
            request.add("pwd", pwd1);  // 密码
            request.add("pwd2", pwd2);  // 确认密码
            // type is sent as 0 on every reset from this screen.
            request.add("type", 0);
            mQueue.add(WHAT, request, this);
        }
    }

    /**
     * Request tags passed to mQueue.add. onSucceed branches on them, so each kind of request needs
     * its own value.
     */
    private final int WHAT_CODE = 2;
    private final int WHAT = 1;


    /**
     * An empty phone shows a toast. A non-empty number that judgePhoneNums rejects sends no
     * request and starts no countdown in this method.
     */
    private void getCheckCode() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入手机号");
        } else if (JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {
            Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
            requestCode.add("phone", etPhone.getText().toString());
            requestCode.add("product", "找回密码");
            mQueue.add(WHAT_CODE, requestCode, this);
            // The countdown starts as soon as the request is queued, without waiting for the
            // server reply. It gets tv_get_checkcode, Constants.COUNT_DOWN_TIME and 1000.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
            mCountDownTimerUtils.start();
        }
    }

    private RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * For the reset reply, info is toasted and code 200 finishes the screen, while other codes
     * leave the form open. For the code reply, info is only toasted. optInt and optString turn
     * missing fields into 0 or an empty string, and a body that is not JSON is only printed.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();

        if (what == WHAT) {
            Logger.i("user", "找回登录密码---------》" + json);
            int code;
            String info;
            try {
                JSONObject object = new JSONObject(json);
                code = object.optInt("code");
                info = object.optString("info");
                Toast.show(info);
                if (code == 200) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (what == WHAT_CODE) {
            Logger.i("user", "发送验证码---------》" + json);
            int code;
            String info;
            try {
                JSONObject object = new JSONObject(json);
                code = object.optInt("code");
                info = object.optString("info");
                Toast.show(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A failure only dismisses the dialog, and no toast follows here.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Stops the activity's own queue when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
