/*
 * Pays an order from the account balance once the user enters a payment password. The launching
 * screen passes orderId and orderNum as intent extras, which initView reads. The confirm button
 * runs pay, which checks the password locally and posts it with orderNum, the user id and token on
 * a NoHttp queue. The response comes back through this class's listener methods. The server's info
 * is always shown; a 200 code closes the screen, and other codes go to checkToken.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.customview.BlackEditText;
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

public class BalancePayActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    BlackEditText etPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private String orderNum;
    private String orderId;
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * Request code for the payment, matched in onSucceed.
     */
    private final int WHAT_PAY=3;

    /**
     * Both extras are read back by these same keys in initView.
     */
    public static Intent getCallIntent(Context context, String orderId, String orderNum) {
        Intent intent = new Intent(context, BalancePayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderNum = getIntent().getStringExtra("orderNum");
        orderId = getIntent().getStringExtra("orderId");
        tvTitle.setText("余额支付");
    }


    @OnClick({R.id.head_left, R.id.btn_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_sure:
                pay();
                break;
        }
    }

    private void pay() {
        String pwd = etPwd.getText().toString();
        // Two local checks run before any request: first an empty field, then fewer than six
        // characters. For example "12345" is rejected, while "123456" or anything longer is sent.
        if (TextUtils.isEmpty(pwd)) {
            Toast.show("请输入支付密码");
        } else if (pwd.length() < 6) {
            Toast.show("请输入完整支付密码");
        } else {
            Request<String> requestPay = NoHttp.createStringRequest(Constance.payTheFare, RequestMethod.POST);
            requestPay.add("order_id",orderNum );
            requestPay.add("paypassword", pwd);
            requestPay.add("u_id", userId);
            requestPay.add("token", token);
            mQueue.add(WHAT_PAY, requestPay, this);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT_PAY:
                Logger.i("user","支付费用---->"+json);
                try {
                    JSONObject jsonObject1 = new JSONObject(json);
                    int code = jsonObject1.optInt("code");
                    String info = jsonObject1.optString("info");
                    // info is shown for success and failure alike, before the code decides whether
                    // to close.
                    Toast.show(info);
                    if (code == 200) {
                        // Closing returns the user to whichever screen started the payment.
                        finish();
                    } else {
                        checkToken(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A network failure only hides the dialog; the password stays in the field so the user can
        // press confirm again.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue belongs to this instance and is stopped with it.
        mQueue.stop();
    }
}
