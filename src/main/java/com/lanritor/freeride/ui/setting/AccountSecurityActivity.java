/*
 * Runs the account and security screen. Every resume sends two requests on one queue, one for the
 * real-name verification state and one for the bound phone number, and the what codes tell them
 * apart. The verification reply stores real_state, the id number and name when the state is
 * verified, or the rejection note when it is rejected, and it sets the status label. The click
 * handler reads these stored fields to choose which verification screen to open. Other rows open
 * the change-phone and set-password screens, and head-left closes the screen. onDestroy stops the
 * queue.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freeride.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freeride.ui.setting.setpwd.SetPwdActivity;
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

public class AccountSecurityActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_iidentification)
    TextView tvIidentification;

    @BindView(R.id.layout_change_phone)
    RelativeLayout layoutChangePhone;

    @BindView(R.id.layout_set_pwd)
    RelativeLayout layoutSetPwd;

    @BindView(R.id.layout_identification)
    RelativeLayout layoutIdentification;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private final int WHAT_IDENTI = 1;
    private final int WHAT_SECU = 2;
    /**
     * Empty until the verification reply arrives, so a tap on that row before then falls to the
     * last branch.
     */
    private String real_state = "";
    /**
     * Rejection note, filled only when real_state is "2".
     */
    private String reason = "";
    /**
     * mCardNo and mRealName are filled only when real_state is "1", which is the only state that
     * opens CheckedActivity with them.
     */
    private String mCardNo;
    private String mRealName;

    public AccountSecurityActivity() {

    }

    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);

        return intent;
    }



    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("账号与安全");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the label and phone number show changes made on
        // the screens opened from here.
        judgeIfIdenti(userId);
        getAccount(userId);
    }

    @OnClick({R.id.head_left, R.id.layout_identification, R.id.layout_set_pwd, R.id.layout_change_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_change_phone:
                startActivity(ChangePhoneActivity.getCallIntent(this));
                break;
            case R.id.layout_set_pwd:
                startActivity(SetPwdActivity.getCallIntent(this));
                break;
            case R.id.layout_identification:
                // "0" opens the in-review screen, "1" the verified screen with the id number and
                // name, and "2" the rejected screen with its reason. Anything else, including the
                // initial empty value, opens the identification screen.
                if (real_state.equals("0")) {//审核中
                    startActivity(CheckingActivity.getCallIntent(this));
                }else if(real_state.equals("1")){//已认证
                    startActivity(CheckedActivity.getCallIntent(this,mCardNo,mRealName));
                }else if(real_state.equals("2")){//认证未通过，重新认证
                    startActivity(Un2CheckedActivity.getCallIntent(this,reason));
                }else{//去实名认证
                    startActivity(IdentificationActivity.getCallIntnet(this,1));
                }
                break;
        }
    }

    private void judgeIfIdenti(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token",token);
        requestQueue.add(WHAT_IDENTI, request, this);
    }

    private void getAccount(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.security, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token",token);
        requestQueue.add(WHAT_SECU, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (WHAT_IDENTI == what) {
            Logger.i("user", "判断是否实名认证过---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                if (code == 200) {
                    // When data is missing, optJSONObject returns null and the next line throws.
                    JSONObject objectData = object.optJSONObject("data");
                    real_state = objectData.optString("real_state");//实名认证状态：0，审核中；1，已认证；2，认证未通过
                    String owner_state = objectData.optString("owner_state");//绑定车牌状态
                    if(real_state.equals("1")){
                       mCardNo = objectData.optString("id_num");
                        mRealName = objectData.optString("name");
                    }
                    // A missing real_state reads as an empty string through optString, so it lands
                    // in the last branch like any other unknown value.
                    if(real_state.equals("0")){
                        tvIidentification.setText("审核中");
                    }else if(real_state.equals("1")){
                        tvIidentification.setText("已认证");
                    }else if(real_state.equals("2")){
                        tvIidentification.setText("认证未通过，重新认证");
                       reason = objectData.optString("sm_mark");
                    }else{
                        tvIidentification.setText("去认证");
                    }

                } else {
                    // On a failure code the label is reset, but real_state keeps whatever an
                    // earlier reply set.
                    checkToken(code);
                    tvIidentification.setText("去认证");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(WHAT_SECU == what){
            Logger.i("user", "手机号---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if(code==200){
                    // Here data is read as a plain string holding the phone number, not as an
                    // object.
                    String phone = object.optString("data");
                    tvPhone.setText(phone);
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
        // Only the dialog is dismissed, so on failure the label and phone number keep their
        // previous text.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue this activity created, so no further responses reach it.
        requestQueue.stop();
    }
}
