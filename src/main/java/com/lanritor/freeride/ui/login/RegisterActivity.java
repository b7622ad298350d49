/*
 * Registers a passenger by phone number. The user requests an SMS code, fills in two passwords and
 * an optional invite code, and submits. Clicks arrive through click, which dispatches to
 * getCheckCode or toRegister. Both methods validate input, post a string request to the activity's
 * NoHttp queue and tag it with a what constant. The queue calls back onStart, then onSucceed or
 * onFailed, then onFinish. onSucceed branches on the what value and parses the JSON reply, where
 * code 200 means success and the info text is shown to the user.
 */
package com.lanritor.freeride.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册（手机号）
 */

public class RegisterActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;

    /**
     * One request queue per activity; every request here uses this activity as its listener, and
     * onDestroy stops the queue.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags are passed with each request and handed back to the callbacks, so one listener can tell
     * the responses apart.
     */
    private final int WHAT_CODE = 1;
    private final int WHAT_CHECK_CODE = 2;
    private final int WHAT_REGISTER = 3;

    /**
     * Filled from the input fields at the start of toRegister; onSucceed reads phone and pwd1
     * again.
     */
    private String phone;
    private String checkCode;
    private String pwd1;
    private String pwd2;
    private String inviteCode;
    /**
     * Holds the data field of a successful verification code reply.
     */
    private String rcCode;


    /**
     * Builds a plain explicit intent that callers use to start this screen; it carries no extras.
     */
    public static Intent getCallIntent(Context mContext) {

        Intent intent = new Intent(mContext, RegisterActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("注册");
    }

    /**
     * One handler serves all four clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_get_checkcode, R.id.btn_next, R.id.tv_user_agreement, R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.btn_next:
                toRegister();
                break;
            case R.id.tv_user_agreement:
                // Opens the agreement screen for a result, with request code 1.
                startActivityForResult(new Intent(this, UserAgreementActivity.class), 1);
                break;
            case R.id.head_left:
                finish();
                break;
            default:
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // An empty field only shows a prompt. A number rejected by JudgePhoneNumber.judgePhoneNums
        // sends no request and starts no countdown in this method.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            Toast.show("请输入手机号");
        } else if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
            // The request carries the phone plus fixed product and type values; its reply is
            // handled under WHAT_CODE.
            Request<String> requestCode = NoHttp.createStringRequest(Constance.ZhcYzm, RequestMethod.POST);
            requestCode.add("phone", etAccount.getText().toString());
            requestCode.add("product", "注册");
            requestCode.add("type", "0");
            mQueue.add(WHAT_CODE, requestCode, this);
            // The countdown starts as soon as the request is queued, before the server answers. It
            // drives tvGetCheckcode, with Constants.COUNT_DOWN_TIME and 1000L as its other
            // arguments.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000L);
            mCountDownTimerUtils.start();
        }
    }

    /**
     * 注册
     */
    private void toRegister() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // agreement box, phone empty, phone format, password, repeat password, match, then
        // verification code. For example, passwords "abc" and "abd" pass both empty checks and
        // stop at the mismatch toast.
        if (!cbUserAgreement.isChecked()) {
            Toast.show("您需要同意拼滴用户协议");
        } else {
            checkCode = etCheckcode.getText().toString();
            phone = etAccount.getText().toString();
            pwd1 = etPwd.getText().toString();
            pwd2 = etRepeatPwd.getText().toString();
            // The invite code is optional, and an empty value is still sent as u_id.
            inviteCode = etInviteCode.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toast.show("请输入手机号");
            } else if (JudgePhoneNumber.judgePhoneNums(phone)) {
                if (TextUtils.isEmpty(pwd1)) {
                    Toast.show("请设置登录密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    Toast.show("请再次输入登录密码");
                } else {
                    if (!pwd1.equals(pwd2)) {
                        Toast.show("两次密码输入不一致");
                    } else {
                        if (TextUtils.isEmpty(checkCode)) {
                            Toast.show("请输入验证码");
                        } else {
                            // Reached only when every check passes; the reply is handled under
                            // WHAT_REGISTER.
                            Request<String> request = NoHttp.createStringRequest(Constance.PassengerRegist, RequestMethod.POST);
                            request.add("pwd", pwd1);
                            request.add("pwd2", pwd1);
                            request.add("phone", phone);
                            request.add("u_id", inviteCode);
                            request.add("code", checkCode);
                            mQueue.add(WHAT_REGISTER, request, this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart(int what) {
        // waitDialog comes from BaseActivity. It is shown when any request starts and dismissed in
        // onFailed and onFinish.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // A body that is not valid JSON only prints the stack trace and leaves the screen
        // unchanged.
        String json = response.get();
        if (what == WHAT_CODE) {
            Logger.i("user", "获取验证码的json---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info message is shown whatever the code.
                Toast.show(info);
                if (code == 200) {
                    rcCode = object.optString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_CHECK_CODE) {
            Logger.i("user", "验证验证码的json---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                String info = object.optString("info");
                int code = object.optInt("code");
                // On 200 the flow moves to RegisterNextActivity with the phone and the first
                // password; otherwise only the info message is shown.
                if (code == 200) {
                    startActivity(RegisterNextActivity.getCallIntent(this, phone, pwd1));
                } else {
                    Toast.show(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_REGISTER) {
            Logger.i("user", "注册的json--------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                Toast.show(info);
                // Registration succeeded, so the screen closes after the info toast. Any other
                // code leaves the form open for another try.
                if (code == 200) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failed request shows nothing to the user; only the dialog is dismissed.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this activity's request queue once the screen is destroyed.
        mQueue.stop();
    }
}
