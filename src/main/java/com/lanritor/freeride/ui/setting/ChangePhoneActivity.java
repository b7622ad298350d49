/*
 * Changes the account's phone number using two requests on one NoHttp queue. The send-code button
 * validates the current number, asks the server to send that number a verification code and starts
 * a countdown on the button. The confirm button checks the current number, the code and the new
 * number, then posts them with the user id and token. Only the change reply is examined: on code
 * 200 the stored app config is cleared, the login state is set to false and MainActivity is
 * opened; any other code goes to checkToken.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.ui.main.MainActivity;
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

public class ChangePhoneActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Stopped in onDestroy; both requests share it and are told apart in onSucceed by WHAT_CODE
     * and WHAT_CHANGE.
     */
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private final int WHAT_CODE = 1;// 验证码
    private final int WHAT_CHANGE = 2;// 修改号码

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号");
    }

    @OnClick({R.id.head_left, R.id.tv_get_checkcode, R.id.btn_sure})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.btn_sure:
                change();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // An empty number gets a prompt, while a non-empty number that fails judgePhoneNums sends
        // nothing and shows no message from here.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入手机号");
        } else {
            if (JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {
                Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
                requestCode.add("phone", etPhone.getText().toString());
                // The product text, meaning "change phone number", is sent with the code request.
                requestCode.add("product", "修改手机号");
                requestQueue.add(WHAT_CODE, requestCode, this);
                // The countdown runs on the send-code view with Constants.COUNT_DOWN_TIME in total
                // and a 1000 ms tick, and it starts right after queuing without waiting for the
                // reply.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 修改手机号
     */
    private void change() {
        String code = etCheckcode.getText().toString();
        // Checks run in order: old number present and valid, code present, new number present and
        // valid. Only empty fields get a prompt, and a failed format check stops with no message.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入旧手机号");
        } else {
            if (JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {
                if (TextUtils.isEmpty(code)) {
                    Toast.show("请输入验证码");
                } else {
                    if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
                        Toast.show("请输入新手机号");
                    } else {
                        if (JudgePhoneNumber.judgePhoneNums(etNewPhone.getText().toString())) {
                            Request<String> request = NoHttp.createStringRequest(Constance.UpdatePhone, RequestMethod.POST);
                            request.add("u_id", userId);
                            request.add("phone", etPhone.getText().toString());
                            request.add("newPhone", etNewPhone.getText().toString());
                            request.add("code", code);
                            request.add("token", token);
                            requestQueue.add(WHAT_CHANGE, request, this);
                            // The send-code countdown is also restarted when the change is
                            // submitted.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
                            mCountDownTimerUtils.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // A reply to the code request gets no handling beyond the dialog.
        if (what == WHAT_CHANGE) {
            Logger.i("user", "修改手机号--------》" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                if (code == 200) {
                    // The login flag is written after the clear, and this activity is not finished
                    // before MainActivity starts.
                    appConfig.clear();
                    appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, false);
                    startActivity(new Intent(ChangePhoneActivity.this, MainActivity.class));
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Both failure and completion dismiss the wait dialog shown in onStart.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
