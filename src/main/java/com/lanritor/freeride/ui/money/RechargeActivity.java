/*
 * Lets the user pick a preset or type a top-up amount, choose one of two payment channels with a
 * radio group, and start that payment. Tapping the recharge button reads payWay. The Alipay
 * channel posts the amount to the backend, runs the SDK's PayTask on a worker thread with the
 * returned order string, and hands the result to mHandler on the main thread. The WeChat channel
 * posts the amount and turns the returned fields into a PayReq sent through the IWXAPI. Both
 * requests share one NoHttp queue and this activity as listener, told apart by their what codes,
 * and the queue is stopped in onDestroy.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.RechargeTabAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.RechargeNum;
import com.lanritor.freeride.customview.PopWindowOneButton;
import com.lanritor.freeride.ui.money.alipay.AuthResult;
import com.lanritor.freeride.ui.money.alipay.PayResult;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.EditInputFilter;
import com.lanritor.freeride.util.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements OnResponseListener<String>, RadioGroup.OnCheckedChangeListener {

    /**
     * Message codes read by mHandler. The pay thread posts SDK_PAY_FLAG with the map returned by
     * payV2 as its obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Channel tags compared in click(). payWay holds one of them once a radio button is checked
     * and stays null until then.
     */
    private String WXPAY = "WXPAY";
    private String ALIPAY = "ALIPAY";
    private String payWay;//走哪支付通道
    /**
     * Created in initView. registerApp and sendReq are called on it only after the WeChat order
     * reply arrives.
     */
    private IWXAPI api;//微信api
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.gv_recharge_tab)
    GridView gvRechargeTab;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    /**
     * Builds the explicit intent that opens this screen; no extras are read.
     */
    public static Intent getCallIntnet(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        return intent;
    }

    /**
     * One queue serves both payment requests. Replies reach this activity's listener methods with
     * WHAT_WX or WHAT_ALIPAY so onSucceed can tell them apart. WHAT_WX and SDK_PAY_FLAG share the
     * value 1 but belong to different dispatchers.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT_WX = 1;
    private final int WHAT_ALIPAY = 2;
    /**
     * The six preset amounts shown in the grid. The adapter reads this same list, so selection
     * flags set on its items show after notifyDataSetChanged.
     */
    private List<RechargeNum> list;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before any click so the WeChat branch of onSucceed can use api. The app id is
        // registered later from the server reply.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPP_ID, false);//微信api 实例化
        tvTitle.setText("充值");
        tvHeadRight.setText("充值记录");
        tvHeadRight.setVisibility(View.VISIBLE);
        headRight.setVisibility(View.VISIBLE);
        setEditText();
        initTab();
        // Until a radio button is checked, the recharge button only shows a prompt.
        rgPay.setOnCheckedChangeListener(this);
    }

    private void setEditText() {
        // Replaces any existing filters on the amount field with a single EditInputFilter built
        // with 1000000000.
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etRechargeMoney.setFilters(filters);
    }

    @OnClick({R.id.head_left, R.id.btn_recharge, R.id.head_right})
    public void click(View view) {
        // All three bound click targets land here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_recharge:
                // isEmpty also covers the null payWay before any channel is chosen, so the equals
                // calls below never run on null.
                if (TextUtils.isEmpty(payWay)) {
                    com.lanritor.freeride.util.Toast.show("请选择支付方式");
                } else if (payWay.equals(ALIPAY)) {
                    initAlipay();
                } else if (payWay.equals(WXPAY)) {
                    loadweixinData();
                }

                break;
            case R.id.head_right:
                startActivity(RechargeRecardActivity.getCallIntnet(this));
                break;
        }
    }

    private void initTab() {
        // Each preset has an id, a money string and a selected flag of 0. The money string is what
        // a tap copies into the amount field; for example, tapping the fourth cell writes "100".
        RechargeNum rechargeNum1 = new RechargeNum("1", "20", 0);
        RechargeNum rechargeNum2 = new RechargeNum("2", "30", 0);
        RechargeNum rechargeNum3 = new RechargeNum("3", "50", 0);
        RechargeNum rechargeNum4 = new RechargeNum("4", "100", 0);
        RechargeNum rechargeNum5 = new RechargeNum("5", "200", 0);
        RechargeNum rechargeNum6 = new RechargeNum("6", "500", 0);
        list = new ArrayList<>();
        list.add(rechargeNum1);
        list.add(rechargeNum2);
        list.add(rechargeNum3);
        list.add(rechargeNum4);
        list.add(rechargeNum5);
        list.add(rechargeNum6);

        final RechargeTabAdapter adapter = new RechargeTabAdapter(this);
        adapter.setData(list);
        gvRechargeTab.setAdapter(adapter);
        gvRechargeTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps a single selection: every flag is reset first, then only position i is set
                // to 1, and the grid redraws from the flags. Typing in the field later leaves the
                // highlight in place, and the request always sends the field's text.
                clearOthers();
                list.get(i).setIsSelected(1);
                etRechargeMoney.setText(list.get(i).getMoney());
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 清除其他tab选中的
     */
    private void clearOthers() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelected(0);
        }
    }

    /**
     * 微信支付请求后台数据
     */
    private void loadweixinData() {
        // The amount is sent as the raw field text. Only emptiness is checked here; any other
        // limit comes from the input filter or the server.
        String money = etRechargeMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "充值不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // userId and token are inherited fields. onStart shows the wait dialog while this
            // request runs.
            Request<String> mRequest = NoHttp.createStringRequest(Constance.wxRecharge, RequestMethod.POST);
            mRequest.add("u_id", userId);
            mRequest.add("recharge_money", money);
            mRequest.add("token", token);
            mQueue.add(WHAT_WX, mRequest, this);
            Logger.i("充值金额", "");
        }
    }

    /**
     * 支付宝支付请求后台数据
     */
    private void initAlipay() {
        // Same form as the WeChat request, but sent to a different endpoint and tagged
        // WHAT_ALIPAY, so the reply takes the Alipay branch of onSucceed.
        String money = etRechargeMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            com.lanritor.freeride.util.Toast.show("请输入充值金额");
        } else {
            Request<String> mRequestAlipay = NoHttp.createStringRequest(Constance.ZfbRecharge, RequestMethod.POST);
            mRequestAlipay.add("u_id", userId);
            mRequestAlipay.add("recharge_money", money);
            mRequestAlipay.add("token", token);
            mQueue.add(WHAT_ALIPAY, mRequestAlipay, this);
        }
    }

    @Override
    public void onStart(int what) {
        // Both what codes share one dialog, which onFinish or onFailed closes.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_WX) {
            Logger.i("user", "微信支付结果--->" + json);
            try {
                // Expects a data object holding the signed order fields. If data is missing,
                // getJSONObject throws and the catch shows an error toast. Each field is read with
                // optString, so an absent key becomes an empty string rather than an exception.
                JSONObject objectData = new JSONObject(json).getJSONObject("data");
                PayReq req = new PayReq();
                req.appId = objectData.optString("appid");
                req.partnerId = objectData.optString("partnerid");
                req.prepayId = objectData.optString("prepayid");
                req.nonceStr = objectData.optString("noncestr");
                req.timeStamp = objectData.optString("timestamp");
                req.packageValue = objectData.optString("package");
                req.sign = objectData.optString("sign");
                Logger.i("user ", "支付-------" + req.appId + "  " + req.partnerId + "  " + req.packageValue + "  " + req.sign);
                // The app id is registered from the server reply just before sending. sendReq only
                // hands the request off, and no result for it is handled in this class.
                api.registerApp(req.appId);
                api.sendReq(req);
                // The button is re-enabled here and in the catch, so it ends up enabled whether or
                // not parsing succeeds.
                btnRecharge.setEnabled(true);
            } catch (JSONException e) {
                e.printStackTrace();
                btnRecharge.setEnabled(true);
                com.lanritor.freeride.util.Toast.show("微信支付错误");

            }
        } else if (what == WHAT_ALIPAY) {
            Logger.i("pay", "支付宝支付---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                String msg = object.optString("msg");
                // Only code 200 starts payment. Any other code shows the server's msg and passes
                // the code to checkToken.
                int code = object.optInt("code");
                if (code == 200) {
                    // Stored in a field rather than a local so the anonymous Runnable can read it.
                    orderInfo = object.optString("data");
                    Logger.i("pay", "支付宝支付orderinfo---》" + orderInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the payment flow returns, which is why it runs on
                            // its own thread. The map cannot update views from that thread, so it
                            // is posted to mHandler.
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    com.lanritor.freeride.util.Toast.show(msg);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                com.lanritor.freeride.util.Toast.show("支付宝支付错误");
            }
        }
    }

    private String orderInfo;

    @Override
    public void onFailed(int what, Response<String> response) {
        // On failure only the dialog is closed, and the user can tap recharge again.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        // Runs after both success and failure, so the dialog is closed in either case.
        waitDialog.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps radio button ids to channel tags. Any other id leaves payWay unchanged.
        switch (checkedId) {
            case R.id.rb_alipay:
                payWay = ALIPAY;
                break;
            case R.id.rb_wx:
                payWay = WXPAY;
                break;
        }
    }


    PopWindowOneButton.TodoListener listener = new PopWindowOneButton.TodoListener() {
        @Override
        public void doSth() {

        }
    };


    /**
     * Created by a field initializer on the main thread, so messages sent from the pay thread are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        RechargeActivity.this.finish();
                        Logger.i("pay", "支付结果成功--->" + resultInfo);

                    } else {
                        Toast.makeText(RechargeActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        Logger.i("pay", "支付结果失败--->" + resultInfo);
                    }
                    break;
                }

                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen goes away.
        mQueue.stop();
    }
}
