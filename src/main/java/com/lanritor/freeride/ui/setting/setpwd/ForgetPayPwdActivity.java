/*
 * Lets the user reset the pay password after proving they own the phone. The screen first asks the
 * server to send an SMS code to the entered number, then posts the phone, code, new password,
 * userId and token. Both requests go through one NoHttp queue with this activity as listener, and
 * the what value tells onSucceed which reply it is handling. onStart shows the wait dialog, and
 * onFinish or onFailed dismiss it. A reset reply with code 200 closes the screen, and any other
 * code goes to checkToken.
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

public class ForgetPayPwdActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * Owned by this activity and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request tags that the listener callbacks hand back; the two values only need to differ for
     * onSucceed to tell the replies apart.
     */
    private final int WHAT_CODE=2;
    private final int WHAT=1;



    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, ForgetPayPwdActivity.class);

        return intent;
    }





    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改（设置）支付密码");
    }


    /**
     * One handler serves all three clickable views and switches on the id of the view that was
     * tapped.
     */
    @OnClick({R.id.btn_sure, R.id.tv_get_checkcode, R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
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
     * The checks run in order and stop at the first one that fails, each showing its own toast:
     * empty code, empty password, empty repeat, then a mismatch. Nothing is sent unless every
     * check passes.
     */
    private void find() {
        String phone=etPhone.getText().toString();
        String code=etCheckcode.getText().toString();
        String pwd=etPwd.getText().toString();
        String pwdRepeat=etRepeatPwd.getText().toString();
        if (TextUtils.isEmpty(code)){
            Toast.show("请输入验证码");
        }else if (TextUtils.isEmpty(pwd)){
            Toast.show("请输入密码");
        }else if (TextUtils.isEmpty(pwdRepeat)){
            Toast.show("请再次输入密码");
        }else if (!pwd.equals(pwdRepeat)){
            Toast.show("两次密码输入不一致");
        }else {
            Request<String> request= NoHttp.createStringRequest(Constance.forgetPsd, RequestMethod.POST);
            request.add("phone",phone);
            request.add("code",code);
            // userId and token are not declared in this class and come from the BaseActivity
            // state.
            request.add("u_id",userId);
            request.add("zf_pay",pwd);
            request.add("token",token);
            mQueue.add(WHAT,request,this);
        }
    }

    /**
     * An empty phone field gets a toast, and a number that JudgePhoneNumber rejects does nothing
     * here. Only a number that passes sends the request and starts the countdown.
     */
    private void getCheckCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            Toast.show("请输入手机号");
        }else  if (JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())){
            Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
            requestCode.add("phone",etPhone.getText().toString());
            requestCode.add("product","找回支付密码");
            mQueue.add(WHAT_CODE,requestCode,this);
            // The countdown on tvGetCheckcode starts as soon as the request is queued, without
            // waiting for the server's reply.
            CountDownTimerUtils mCountDownTimerUtils =new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000L);
            mCountDownTimerUtils.start();

        }

    }


    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json=response.get();

        // WHAT marks the reset reply. Its info text is always shown, and only code 200 finishes
        // the activity.
        if (what==WHAT){
            Logger.i("user","找回支付密码---------》"+json);
            try {
                JSONObject jsonObject=new JSONObject(json);
                int code=jsonObject.optInt("code");
                String info=jsonObject.optString("info");
                Toast.show(info);
                if (code==200){
                    finish();
                }else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (what==WHAT_CODE){
            Logger.i("user","发送验证码---------》"+json);
            try {
                JSONObject jsonObject=new JSONObject(json);
                String info=jsonObject.optString("info");
                Toast.show(info);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The dialog opened in onStart is closed on failure as well as in onFinish.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this screen's own queue once the activity is destroyed.
        mQueue.stop();
    }
}
