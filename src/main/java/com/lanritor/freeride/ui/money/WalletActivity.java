/*
 * Wallet screen that shows the current balance and links to the balance, voucher and bill screens.
 * Each onResume posts a balance request, so the figure reloads whenever the user comes back from
 * one of those screens. NoHttp reports back through this activity's OnResponseListener methods.
 * onStart shows the wait dialog. onSucceed writes the money field into tvBalance, or shows the
 * server's info and passes the code to checkToken. onFinish and onFailed dismiss the dialog.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class WalletActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_balance)
    RelativeLayout layoutBalance;
    @BindView(R.id.layout_voucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.layout_bill)
    RelativeLayout layoutBill;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Tag for the only request this screen sends; responses with another what are ignored.
     */
    private final int WHAT_BALANCE = 1;
    /**
     * Queue owned by this activity and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to the screen, so the balance is fetched each
        // time.
        getBalance();
    }

    @OnClick({R.id.head_left, R.id.layout_balance, R.id.layout_voucher, R.id.layout_bill})
    public void click(View view) {
        // head_left closes the screen; each of the three rows opens its screen through that
        // class's getCallIntnet and leaves this one on the back stack.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_balance:
                startActivity(BalanceActivity.getCallIntnet(this));
                break;
            case R.id.layout_voucher:
                startActivity(VoucherActivity.getCallIntnet(this));
                break;
            case R.id.layout_bill:
                startActivity(BillListActivity.getCallIntnet(this));
                break;
        }
    }


    /**
     * 获取我的余额
     */
    private void getBalance() {
        Request<String> requestBalance = NoHttp.createStringRequest(Constance.balance, RequestMethod.POST);
        // Only the user id and session token are sent, both taken from inherited fields.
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
        if (what == WHAT_BALANCE) {
            Logger.i("user", "我的余额-------->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt gives 0 when code is absent, so such replies take the else branch and
                // show info.
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                if (code == 200) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // The money text is shown exactly as the server sent it, without parsing or
                    // formatting.
                    String money = dataObject.optString("money");
                    tvBalance.setText(money);
                } else {
                    Toast.show(info);
                    checkToken(code);
                }
            } catch (JSONException e) {
                // A body that is not JSON is only logged, and tvBalance keeps its previous text.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only the dialog is handled here; tvBalance keeps whatever it showed before.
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
