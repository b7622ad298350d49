/*
 * Changes either the login password or the payment password, depending on the flag extra. initView
 * picks the title, change validates the three fields and posts one request to the matching
 * endpoint, and the OnResponseListener callbacks handle the reply. Requests go through a NoHttp
 * queue that this activity owns, and the what tags tell onSucceed which reply it is parsing. The
 * inherited waitDialog is shown in onStart and dismissed in onFailed and onFinish.
 */
package com.lanritor.freeride.ui.setting.setpwd;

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

/**
 * 修改登录密码或支付密码
 */
public class ChangePwdActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;
    @BindView(R.id.btn_sure_change)
    Button btnSureChange;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 1表示修改登录密码，其他表示修改支付密码
    private int flag;
    /**
     * Request tags passed to mQueue.add and handed back as what in each callback.
     */
    private final int WHAT_LOGIN=1;
    private final int WHAT_PAY=2;

    public static Intent getCallIntent(Context context, int flag) {
        Intent i = new Intent(context, ChangePwdActivity.class);
        i.putExtra("flag", flag);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no flag extra the value is -1, which falls into the payment-password branch.
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            tvTitle.setText("修改登录密码");
        } else {
            tvTitle.setText("修改支付密码");
        }
    }

    @OnClick({R.id.head_left, R.id.btn_sure_change})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_sure_change:
                change();
                break;
        }
    }

    /**
     * The checks run in order (empty old, empty new, empty repeat, then mismatch) and stop at the
     * first failure with one toast. For example, new abc with repeat abd gives the mismatch toast
     * and sends nothing.
     */
    private void change() {
        String oldstr = etOldPwd.getText().toString();
        String new1Str = etNewPwd.getText().toString();
        String newrepStr = etNewPwdRepeat.getText().toString();
        if (TextUtils.isEmpty(oldstr)) {
            Toast.show("请输入原始密码");
        } else if (TextUtils.isEmpty(new1Str)) {
            Toast.show("请输入新密码");
        } else if (TextUtils.isEmpty(newrepStr)) {
            Toast.show("请再次输入新密码");
        } else if (!new1Str.equals(newrepStr)) {
            Toast.show("两次密码输入不一致");
        } else {
            if (flag == 1) {

                // Reuses the request field. userId and token are not declared in this class and
                // come from the supertype.
                request = NoHttp.createStringRequest(Constance.UpdatePwd, RequestMethod.POST);
                request.add("u_id", userId);
                request.add("pwd", oldstr);
                request.add("pwd2", newrepStr);
                request.add("newpwd", new1Str);
                request.add("token", token);
                mQueue.add(WHAT_LOGIN, request, this);
            } else {
                // The payment change uses other parameter names: zf_pay carries the old value,
                // xzf_pay the repeated new value and qzf_pay the first new value.
                request = NoHttp.createStringRequest(Constance.updateZfPay, RequestMethod.POST);
                request.add("u_id", userId);
                request.add("zf_pay", oldstr);
                request.add("xzf_pay", newrepStr);
                request.add("qzf_pay", new1Str);
                request.add("token", token);
                mQueue.add(WHAT_PAY, request, this);
            }
        }
    }

    /**
     * Created when the activity is constructed and owned by it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private Request<String> request;


    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Both branches read a code and an info field, and optInt and optString turn a missing field
     * into 0 or an empty string. When the body parses, info is toasted, code 200 closes the screen
     * and any other code goes to the inherited checkToken. A body that is not JSON is only printed
     * by printStackTrace.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();

        if (what == WHAT_LOGIN) {
            Logger.i("user", "修改登录密码----------》" + json);
            int code;
            String info;
            try {
                JSONObject object = new JSONObject(json);
                code = object.optInt("code");
                info = object.optString("info");
                Toast.show(info);
                if (code == 200) {
                    finish();
                }else{
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_PAY) {
            Logger.i("user", "修改支付密码----------》" + json);
            int code;
            String info;
            try {
                JSONObject object = new JSONObject(json);
                code = object.optInt("code");
                info = object.optString("info");
                Toast.show(info);
                if (code == 200) {
                    finish();
                }else{
                    checkToken(code);
                }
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
     * Stops this activity's own request queue when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
