/*
 * Sets a pay password for a user who has none. It reads the new password twice, checks that both
 * are filled in and equal, and posts them with userId and token to Constance.payPassword through
 * the screen's own NoHttp queue. The activity is its own response listener, so onStart and
 * onFinish open and close the wait dialog around the request. The server's info text is shown on
 * every reply; code 200 closes the screen, and any other code goes to checkToken.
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

public class SetPayPwdActivity extends BaseActivity implements OnResponseListener<String>{

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Tag for the one request this screen sends, and onSucceed ignores replies with any other tag.
     */
    private final int WHAT=1;
    private RequestQueue mQueue= NoHttp.newRequestQueue();


    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);

        return intent;
    }




    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付密码");
    }


    /**
     * The confirm button and the back area share this handler, which switches on the tapped view's
     * id.
     */
    @OnClick({R.id.btn_sure, R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                setPwd();
                break;

            case R.id.head_left:
                finish();
                break;

        }
    }

    /**
     * Validation order is first field empty, then second field empty, then mismatch. The first
     * rule that fails shows its toast and nothing is sent.
     */
    private void setPwd() {
        String pwdFrist=etNewPwd.getText().toString();
        String pwdSecond=etNewPwdRepeat.getText().toString();
        if (TextUtils.isEmpty(pwdFrist)){
            Toast.show("请输入支付密码");
        }else if (TextUtils.isEmpty(pwdSecond)){
            Toast.show("请再次输入支付密码");
        }else if (!pwdSecond.equals(pwdFrist)){
            Toast.show("两次密码输入不一致");
        }else {
            Request<String> request= NoHttp.createStringRequest(Constance.payPassword, RequestMethod.POST);
            request.add("u_id",userId);
            // Both copies are sent under zf_pay and qzf_pay, and after the equality check they
            // always hold the same text.
            request.add("zf_pay",pwdFrist);
            request.add("qzf_pay",pwdSecond);
            request.add("token",token);

            mQueue.add(WHAT,request,this);
        }

    }

    @Override
    public void onStart(int what) {
        waitDialog.show();

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json=response.get();
        if (what==WHAT){

            Logger.i("user","设置支付密码----------》"+json);
            try {
                JSONObject jsonObject=new JSONObject(json);

                int code=jsonObject.optInt("code");
                String info=jsonObject.optString("info");
                Toast.show(info);
                // Only 200 closes the screen; other codes keep it open and are handed to
                // checkToken.
                if (code==200){
                    finish();
                }else {
                    checkToken(code);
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
        // Stops the queue this activity created when the activity is destroyed.
        mQueue.stop();
    }
}
