/*
 * Shows the user's account balance and links to the spending record, withdrawal and recharge
 * screens. Each time the screen resumes, getBalance posts the user id and token to the balance
 * endpoint on a private NoHttp queue. The queue reports back through this class's
 * OnResponseListener methods. Those methods show the wait dialog on start, write the returned
 * money into tvBalance on success, and hide the dialog on finish or failure. The queue is stopped
 * in onDestroy.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own response listener, so every request on mQueue reports to the methods below, and
 * the what code tells the requests apart.
 */
public class BalanceActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request code sent with the balance request and matched in onSucceed; a response with any
     * other code is ignored there.
     */
    private final int WHAT_BALANCE=1;

    /**
     * Takes no extras; all the data shown comes from the server request made in onResume.
     */
    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的余额");
        tvHeadRight.setText("消费记录");
        tvHeadRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView loads the balance again each time the user comes
        // back from the withdraw, recharge or record screens opened in click.
        getBalance();
    }

    /**
     * The binding class sends each listed id to this method. head_right has no field of its own
     * and is bound only for this click.
     */
    @OnClick({R.id.head_left, R.id.btn_withdraw, R.id.btn_recharge,R.id.head_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                startActivity(CostRecardActivity.getCallIntnet(this));
                break;
            case R.id.btn_withdraw:
                startActivity(WithDrawActivity.getCallIntnet(BalanceActivity.this));
                break;
            case R.id.btn_recharge:
                startActivity(RechargeActivity.getCallIntnet(BalanceActivity.this));
                break;
        }
    }


    private void getBalance() {
        // userId and token come from BaseActivity and are sent as form parameters of the POST.
        Request<String> requestBalance = NoHttp.createStringRequest(Constance.balance, RequestMethod.POST);
        requestBalance.add("u_id", userId);
        requestBalance.add("token", token);
        mQueue.add(WHAT_BALANCE, requestBalance, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT_BALANCE:
                Logger.i("user","我的余额-------->"+json);
                try {
                    JSONObject obj = new JSONObject(json);
                    // optInt yields 0 when code is missing, which falls into the error branch.
                    int code = obj.optInt("code");
                    String info = obj.optString("info");
                    if (code == 200) {
                        JSONObject objData = obj.optJSONObject("data");
                        String money = objData.optString("money");
                        // optString returns an empty string for a missing key, so a reply without
                        // money leaves the previous text in tvBalance unchanged.
                        if (!TextUtils.isEmpty(money)&&money!= null) {
                            tvBalance.setText(money);
                        }
                    } else {
                        Toast.show(info);
                        // Every non-200 code reaches checkToken after the server's info message is
                        // shown.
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
        // A failure shows nothing to the user; only the wait dialog is hidden.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is created per activity instance, so it is stopped here together with the
        // activity.
        mQueue.stop();
    }
}
