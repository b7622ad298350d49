/*
 * Withdrawal form in which the user enters an amount, a real name and an account, and the confirm
 * button posts them to the server. onclick routes btn_sure to draw. draw reads the three fields
 * through getInputMsg, stops with a prompt at the first empty one, and otherwise queues a single
 * request. When the reply parses, its info text is shown. A 200 code then closes the screen, and
 * any other code goes to checkToken.
 */
package com.lanritor.freeride.ui.money;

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
 * 提现
 */
public class WithDrawActivity extends BaseActivity implements OnResponseListener<String> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_draw_num)
    EditText etDrawNum;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Queue owned by this activity and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;

    /**
     * Snapshots of the form, refreshed by getInputMsg on each confirm tap before validation.
     */
    private String money;
    private String name;
    private String account;

    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现");
    }

    private void getInputMsg() {
        money = etDrawNum.getText().toString();
        name = etName.getText().toString();
        account = etAccount.getText().toString();
    }

    /**
     * 提现
     */
    private void draw() {

        getInputMsg();

        // Checks run in form order and only the first empty field is reported; for example, an
        // empty amount and name shows only the amount prompt. Text made only of spaces is not
        // empty here and is sent as typed.
        if (TextUtils.isEmpty(money)) {
            Toast.show("请输入提现金额");
        } else if (TextUtils.isEmpty(name)) {
            Toast.show("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(account)) {
            Toast.show("请输入支付宝账户");
        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.drawMoney, RequestMethod.POST);
            request.add("u_id", userId);
            request.add("payee_account", account);
            // The amount is sent as the typed text, without parsing.
            request.add("draw_money", money);
            request.add("payee_real_name", name);
            request.add("token", token);
            mQueue.add(WHAT, request, this);
        }
    }

    @OnClick({R.id.head_left, R.id.btn_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_sure:
                draw();
                break;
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
            Logger.i("user", "提现----------》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                // info is shown before the code is checked, so the server's message appears on
                // success and on rejection alike.
                Toast.show(info);
                if (code == 200) {
                    // A 200 code closes the form; the balance request in WalletActivity.onResume
                    // reloads its figure when that screen shows again.
                    finish();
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
        // The form stays open with its input intact, so the user can tap confirm again.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this activity's own queue when the screen is destroyed.
        mQueue.stop();
    }
}
