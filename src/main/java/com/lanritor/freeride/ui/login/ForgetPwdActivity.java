/*
 * Runs the first step of password recovery: the user enters a phone number, asks the server to
 * text a verification code, then submits that code for checking. Both server calls share one
 * NoHttp queue with this activity as listener, and the what tag (WHAT_CODE or WHAT_CHECK_CODE)
 * tells onSucceed which reply it holds. A successful check opens ForgetPwdNextActivity with the
 * phone number. That screen later posts the string finish_forgetpwd on the default EventBus, which
 * onEvent receives so this screen closes too. The queue is stopped and the bus registration
 * removed in onDestroy.
 */
package com.lanritor.freeride.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements OnResponseListener<String> {

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT_CODE = 1;
    /**
     * Read from etAccount by both request methods; the value held when the check reply arrives is
     * what the next screen receives.
     */
    private String phone;
    private final int WHAT_CHECK_CODE = 2;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // Paired with the unregister in onDestroy; onEvent only receives posts while this
        // registration stands.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.head_left, R.id.tv_get_checkcode, R.id.btn_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.btn_next:
                checkCheckCode();
                break;
        }
    }

    //获取验证码
    private void getCheckCode() {
        phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            Toast.show("请输入手机号");
        } else {
            // When judgePhoneNums returns false, nothing is queued and no countdown starts.
            if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
                Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
                requestCode.add("phone", etAccount.getText().toString());
                requestCode.add("product", "找回密码");
                mQueue.add(WHAT_CODE, requestCode, this);
                // The countdown starts as soon as the request is queued, without waiting for the
                // reply; it drives tvGetCheckcode in 1000 ms steps over Constants.COUNT_DOWN_TIME.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
                mCountDownTimerUtils.start();
            }
        }
    }

    //验证验证码
    private void checkCheckCode() {
        String checkCode = etCheckcode.getText().toString();
        phone = etAccount.getText().toString();
        // The code is tested before the phone, so with both fields blank the code prompt appears
        // first.
        if (TextUtils.isEmpty(checkCode)) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(phone)) {
            Toast.show("请输入手机号");
        } else {
            if (JudgePhoneNumber.judgePhoneNums(phone)) {
                Request<String> requestCheck = NoHttp.createStringRequest(Constance.createVerify, RequestMethod.POST);
                requestCheck.add("phone", phone);
                requestCheck.add("code", checkCode);
                mQueue.add(WHAT_CHECK_CODE, requestCheck, this);
            }
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_CODE) {
            // The send-code reply is only logged; its code is not read.
            Logger.i("car", "获取验证码的json---》" + json);
        } else if (what == WHAT_CHECK_CODE) {
            Logger.i("car", "验证验证码的json---》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String info = jsonObject.optString("info");
                // optInt gives 0 for a missing code and optString an empty string for missing
                // info, so such a reply passes that empty string to Toast.show; code 200 instead
                // opens the next screen with phone.
                int code = jsonObject.optInt("code");
                //验证成功
                if (code == 200) {
                    startActivity(ForgetPwdNextActivity.getCallIntent(this, phone));
                } else {
                    Toast.show(info);
                }
            } catch (JSONException e) {
                // A body that is not a JSON object ends up here, and nothing is shown to the user.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Every String posted on the default bus arrives here, but only
     * finish_forgetpwd, which ForgetPwdNextActivity posts after a successful reset, closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {//event的类型要与之一致
        if (msg != null) {
            if (msg.equals("finish_forgetpwd")) {
                finish();
            }
        }
    }
}
