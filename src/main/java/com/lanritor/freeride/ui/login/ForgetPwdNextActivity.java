/*
 * Second step of password recovery: reads the phone number passed in by ForgetPwdActivity, checks
 * that the two typed passwords are present and equal, and posts them to the reset endpoint. On a
 * reply with code 200 it broadcasts finish_forgetpwd on the default EventBus, which closes the
 * first step's screen. It then finishes itself, so both recovery screens leave the back stack
 * together.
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
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdNextActivity extends BaseActivity implements OnResponseListener<String> {

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    private String phone;
    private String pwd;
    private String pwd2;
    @BindView(R.id.btn_compleat)
    Button btnCompleat;

    /**
     * The phone number travels under the extra key phone, which initView reads back; both sides
     * must use the same key.
     */
    public static Intent getCallIntent(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPwdNextActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd_next;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // getStringExtra returns null when the extra is absent.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.head_left, R.id.btn_compleat})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_compleat:
                set();
                break;
        }
    }

    private void getInputMsg() {
        pwd = etNewPwd.getText().toString();
        pwd2 = etRepeatPwd.getText().toString();
    }

    private void set() {
        getInputMsg();
        // Checks run in order: empty new password, empty repeat, then mismatch. For example, abc
        // and abd pass the first two checks and stop at the mismatch toast, so no request is made.
        if (TextUtils.isEmpty(pwd)) {
            Toast.show("请输入新密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            Toast.show("请再次输入密码");
        } else if (!pwd.equals(pwd2)) {
            Toast.show("两次密码输入不一致");
        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.resetPassword, RequestMethod.POST);
            request.add("phone", phone);
            request.add("pwd", pwd);
            request.add("pwd2", pwd2);
            // type is sent as 0 alongside both password copies, which were already checked equal
            // here.
            request.add("type", 0);
            mQueue.add(WHAT, request, this);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("user", "忘记密码---》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String info = jsonObject.optString("info");
                int code = jsonObject.optInt("code");
                // info is shown for every parsed reply, success or not, so on other codes the
                // server's message is the only feedback.
                Toast.show(info);
                if (code == 200) {
                    // Posted before finish() while ForgetPwdActivity is still registered, so it
                    // receives the string on the main thread and closes.
                    EventBus.getDefault().post("finish_forgetpwd");
                    finish();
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
