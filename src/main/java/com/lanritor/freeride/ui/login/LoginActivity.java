/*
 * Logs a passenger in by phone number and password, and links to registration and the password
 * recovery flow. login() validates the fields locally and queues a single POST on the activity's
 * NoHttp queue. onSucceed parses the reply and, on code 200, saves the user id, a logged-in flag
 * and the token through appConfig, sets the push alias to the user id, and closes the screen. The
 * wait dialog covers the request from onStart until onFailed or onFinish.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.User;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.JudgePhoneNumber;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.SetJPushAlias;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnResponseListener<String> {

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT_LOGIN = 1;//登录请求
    /**
     * account and pwd are refreshed from the edit texts by getInputMsg on every login attempt.
     */
    private String account;
    private String pwd;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * The three social-login images are bound as fields only; click has no case for them, and this
     * class attaches no handler to them.
     */
    @BindView(R.id.weibo_login)
    ImageView weiboLogin;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;

    public static Intent getCallIntent(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.btn_login})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_register://注册
                startActivity(RegisterActivity.getCallIntent(this));
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(ForgetPwdActivity.getCallIntent(this));
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void getInputMsg() {
        account = etAccount.getText().toString();
        pwd = etPwd.getText().toString();
    }

    private void login() {
        getInputMsg();
        // An empty phone is reported before an empty password, so with both fields blank only the
        // phone prompt appears.
        if (TextUtils.isEmpty(account)) {
            Toast.show("手机号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.show("密码不能为空");
        } else {
            // The phone check reads the field again rather than account; both hold the same text
            // at this point. When it returns false, no request is queued.
            if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
                Request<String> requestLogin = NoHttp.createStringRequest(Constance.PassengerCheckLogin, RequestMethod.POST);
                requestLogin.add("phone", account);
                requestLogin.add("pwd", pwd);
                mQueue.add(WHAT_LOGIN, requestLogin, this);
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
        if (what == WHAT_LOGIN) {//登录
            // the response carries the session token, so the body is not logged
            Logger.i("car", "登录返回的信息----》");
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                // optInt yields 0 when code is missing, which skips the save branch; only code 200
                // stores anything.
                if (code == 200) {
                    // Gson maps the whole reply into User, and the id and token come from its data
                    // object.
                    User user = gson.fromJson(json, User.class);
                    appConfig.putString(MyApplication.KEY_ID, user.getData().getUId());
                    appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, true);
                    appConfig.putString(MyApplication.KEY_TOKEN, user.getData().getToken());
                    // The push alias uses the same user id saved under KEY_ID.
                    SetJPushAlias setJPushAlias = new SetJPushAlias(user.getData().getUId(), this);
                    setJPushAlias.setAlias();
                    // finish() does not return from this method, so the info toast below still
                    // runs on success.
                    finish();
                }
                String info = jsonObject.optString("info");
                Toast.show(info);
            } catch (JSONException e) {
                // A reply that is not a JSON object is only printed; the user sees no message and
                // stays on the screen.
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
