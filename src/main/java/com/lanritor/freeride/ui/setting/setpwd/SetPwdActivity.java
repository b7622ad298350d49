/*
 * Serves as the menu for password settings, with rows that open the login password screen, the pay
 * password screen and the forgot-pay-password screen. Each time the activity resumes it asks
 * Constance.iszfPay whether a pay password exists, and the reply sets flag and the tip text. The
 * pay row then opens SetPayPwdActivity when flag is 0 or ChangePwdActivity otherwise, so the
 * choice follows the last reply received. No wait dialog is shown for this check.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class SetPwdActivity extends BaseActivity implements OnResponseListener<String>{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_login_pwd)
    LinearLayout layoutLoginPwd;
    @BindView(R.id.layout_pay_pwd)
    LinearLayout layoutPayPwd;
    @BindView(R.id.layout_forget_pay_pwd)
    LinearLayout layoutForgetPayPwd;
    @BindView(R.id.tv_pay_tip)
    TextView tvPayTip;
    @BindView(R.id.tv_forget_pay_pwd_tip)
    TextView tvForgetPayPwdTip;
    // 0: no pay password set yet, 1: a pay password exists
    int flag=0;
    /**
     * Tag for the pay password check, the only request this screen sends.
     */
    private final int WHAT=1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();



    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, SetPwdActivity.class);

        return intent;
    }




    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("设置密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking in onResume rather than initView refreshes flag when the user returns from
        // SetPayPwdActivity, so a newly set password switches the row to the change screen.
        judge();
    }


    @OnClick({R.id.head_left, R.id.layout_login_pwd, R.id.layout_pay_pwd, R.id.layout_forget_pay_pwd})
    public void click(View view) {
        switch (view.getId()) {


            case R.id.layout_login_pwd:
                // The login row opens ForgetLoginPwdActivity whatever flag holds.
                startActivity(ForgetLoginPwdActivity.getCallIntent(SetPwdActivity.this));

                break;
            case R.id.layout_pay_pwd:
                // flag keeps its initial 0 until the first reply arrives, so a tap right after the
                // screen opens goes to SetPayPwdActivity.
                if (flag==0){
                    startActivity(SetPayPwdActivity.getCallIntent(SetPwdActivity.this));

                }else {
                    startActivity(ChangePwdActivity.getCallIntent(SetPwdActivity.this,2));

                }

                break;

            case R.id.layout_forget_pay_pwd:
                startActivity(ForgetPayPwdActivity.getCallIntent(SetPwdActivity.this));

                break;

            case R.id.head_left:
                finish();
                break;

        }
    }

    private void judge() {
        Request<String> request= NoHttp.createStringRequest(Constance.iszfPay, RequestMethod.POST);
        request.add("u_id",userId);
        request.add("token",token);
        mQueue.add(WHAT,request,this);

    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json=response.get();
        if (what==WHAT){
            Logger.i("user","判断有没有设置过支付密码-----------》"+json);
            try {
                JSONObject jsonObject=new JSONObject(json);
                int code=jsonObject.optInt("code");
                // Code 200 means a pay password exists, so the tip reads "去修改" and flag becomes 1.
                // Any other code sets "去设置", resets flag to 0 and is also passed to checkToken.
                if (code==200){
                    tvPayTip.setText("去修改");
                    flag=1;
                }else {
                    tvPayTip.setText("去设置");
                    flag=0;
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed request also leaves flag and the tip unchanged.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue this screen created once it is destroyed.
        mQueue.stop();
    }
}
