/*
 * Shows an order's fare and lets the user pay it from their balance with a pay password, through
 * WeChat, or through Alipay, optionally after applying a coupon. Tapping one of the three method
 * labels sets flag, and the pay button routes on flag to one of three POST requests on one shared
 * NoHttp queue. Every reply comes back to onSucceed, keyed by the what code it was queued with. A
 * coupon arrives as an EventBus event that sets cardId and recomputes realMoney. The Alipay result
 * returns from a worker thread through mHandler, and the page closes after a balance or Alipay
 * success, on a finish broadcast, or when paused while inFinish is true.
 */
package com.lanritor.freeride.ui.money;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.VoucherBean;
import com.lanritor.freeride.customview.BlackEditText;
import com.lanritor.freeride.ui.money.alipay.AuthResult;
import com.lanritor.freeride.ui.money.alipay.PayResult;
import com.lanritor.freeride.ui.setting.setpwd.ForgetPayPwdActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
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

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own NoHttp listener, so the what code passed to mQueue.add decides which
 * branch of onSucceed parses the reply.
 */
public class PayOrderActivity extends BaseActivity implements OnResponseListener<String> {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_pwd)
    BlackEditText etPwd;
    @BindView(R.id.tv_select_coupon)
    TextView tvSelectCoupon;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_after_count_price)
    TextView tvAfterCount;//实际支付金额
    @BindView(R.id.tv_ye_pay)
    TextView tvYePay;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_zfb_pay)
    TextView tvZfbPay;
    @BindView(R.id.tv_set_pwd)
    TextView tvSetPwd;
    /**
     * Intent extra key for the fare string; getCallIntent writes it and initView reads it, so both
     * sides stay matched.
     */
    private static String key = "orderMoney";
    /**
     * Signed order string from the Alipay reply, kept in a field so the worker thread's runnable
     * can read it.
     */
    private String orderInfo;


    /**
     * The fare travels as a decimal string; initView parses it with Float.parseFloat, so a null or
     * non-numeric orderMoney makes it throw.
     */
    public static Intent getCallIntent(Context context, String orderMoney, String orderNum) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(key, orderMoney);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    private IWXAPI api;
    private String orderMoney;
    private String orderNum;
    /**
     * Coupon id from the last VoucherBean event; it stays null until a coupon is chosen and is
     * sent as coupon_id with every payment request.
     */
    private String cardId;
    /**
     * One queue serves all four requests, and onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * what codes that tag each request so onSucceed can tell the replies apart.
     */
    private final int WHAT_YE_PAY = 3;
    private final int WHAT_WX_PAY = 4;
    private final int WHAT_ZFB_PAY = 5;
    private final int WHAT_PASSWORD = 6;

    /**
     * Chosen payment method: 1 balance, 2 WeChat, 3 Alipay; it starts as balance.
     */
    private int flag = 1;
    /**
     * Fare after any coupon; pay() uses it to block WeChat and Alipay when it is zero or less.
     */
    private float realMoney;
    /**
     * True until the password check returns code 200; while true, the set-password link follows
     * the balance option's visibility.
     */
    private boolean noPassword = true;
    /**
     * When true, onPause finishes the activity; only the coupon click clears it, and onResume and
     * onRestart set it back.
     */
    private boolean inFinish = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPP_ID, false);
        orderMoney = getIntent().getStringExtra(key);
        // realMoney starts as the full fare, e.g. the extra "12.50" gives 12.5, until a coupon
        // event lowers it.
        realMoney = Float.parseFloat(orderMoney);
        orderNum = getIntent().getStringExtra("orderNum");
        // Registered here so coupon events reach onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvPrice.setText("￥" + orderMoney);
        // Asks the server whether a pay password exists; the reply decides whether tvSetPwd is
        // shown.
        noPassword();
        etPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the cursor to the end of the typed password on each tap.
                etPwd.setSelection(etPwd.getText().toString().length());
            }
        });
        register();//注册广播接收器

    }

    /**
     * One handler for seven views: each method label turns itself blue, stores flag, and shows the
     * password box only for balance.
     */
    @OnClick({R.id.tv_pay, R.id.iv_close, R.id.tv_select_coupon, R.id.tv_set_pwd, R.id.tv_ye_pay, R.id.tv_wx_pay, R.id.tv_zfb_pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ye_pay:
                setTextBlack();
                tvYePay.setTextColor(getResources().getColor(R.color.blue));
                // The set-password link changes only while no password is known, so it stays GONE
                // once the check succeeds.
                if (noPassword)
                    tvSetPwd.setVisibility(View.VISIBLE);
                etPwd.setVisibility(View.VISIBLE);
                flag = 1;
                break;
            case R.id.tv_wx_pay:
                setTextBlack();
                tvWxPay.setTextColor(getResources().getColor(R.color.blue));
                if (noPassword)
                    tvSetPwd.setVisibility(View.INVISIBLE);
                etPwd.setVisibility(View.INVISIBLE);
                flag = 2;
                break;
            case R.id.tv_zfb_pay:
                setTextBlack();
                tvZfbPay.setTextColor(getResources().getColor(R.color.blue));
                if (noPassword)
                    tvSetPwd.setVisibility(View.INVISIBLE);
                etPwd.setVisibility(View.INVISIBLE);
                flag = 3;
                break;
            case R.id.tv_set_pwd:
                startActivity(ForgetPayPwdActivity.getCallIntent(this));
                break;
            case R.id.tv_select_coupon:
                // Cleared so the pause caused by opening the coupon picker does not finish this
                // screen.
                inFinish = false;
                startActivity(EnableVoucherActivity.getCallIntnet(this, orderMoney));
                break;
            case R.id.tv_pay:
                // pay() then falls into the empty default, which does nothing more.
                pay();
            default:
        }
    }

    /**
     * Resets all three method labels to the normal color before the chosen one is painted blue.
     */
    private void setTextBlack() {
        tvYePay.setTextColor(getResources().getColor(R.color.cal_text_normal));
        tvWxPay.setTextColor(getResources().getColor(R.color.cal_text_normal));
        tvZfbPay.setTextColor(getResources().getColor(R.color.cal_text_normal));
    }

    //支付功能
    private void pay() {
        //选择微信或支付宝支付时money必须大于零
        if (flag != 1 && realMoney <= 0) {
            // If WeChat or Alipay is chosen and a coupon has cut realMoney to 0 or below, the
            // screen switches itself back to balance (flag 1) and returns without sending
            // anything, so the user must press pay again.
            com.lanritor.freeride.util.Toast.show("支付金额为0，只可使用余额支付");
            setTextBlack();
            tvYePay.setTextColor(getResources().getColor(R.color.blue));
            if (noPassword)
                tvSetPwd.setVisibility(View.VISIBLE);
            etPwd.setVisibility(View.VISIBLE);
            flag = 1;
            return;
        }

        // Routes on flag; a value outside 1 to 3 sends nothing.
        switch (flag) {
            case 1:
                yePay();
                break;
            case 2:
                wxPay();
                break;
            case 3:
                zfbPay();
                break;
        }
    }

    /**
     * Asks the server for a WeChat prepay order; the reply under WHAT_WX_PAY carries the fields
     * that onSucceed copies into a PayReq.
     */
    private void wxPay() {

        Request<String> mRequest = NoHttp.createStringRequest(Constance.wxPay, RequestMethod.POST);
        mRequest.add("order_number", orderNum);
        mRequest.add("u_id", userId);
        mRequest.add("coupon_id", cardId);
        mRequest.add("token", token);
        mQueue.add(WHAT_WX_PAY, mRequest, this);
    }

    /**
     * Same parameters as wxPay but sent to the Alipay endpoint; the reply's data field becomes the
     * order string handed to PayTask.
     */
    private void zfbPay() {

        Request<String> mRequestAlipay = NoHttp.createStringRequest(Constance.ZfbPay, RequestMethod.POST);
        mRequestAlipay.add("order_number", orderNum);
        mRequestAlipay.add("u_id", userId);
        mRequestAlipay.add("coupon_id", cardId);
        mRequestAlipay.add("token", token);
        mQueue.add(WHAT_ZFB_PAY, mRequestAlipay, this);
    }


    //支付车费
    private void yePay() {
        // The password must be non-empty and at least six characters before the balance request is
        // sent; this request names the order order_id, where the other two use order_number.
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            com.lanritor.freeride.util.Toast.show("请输入支付密码");
            return;
        }
        if (pwd.length() < 6) {
            com.lanritor.freeride.util.Toast.show("请输入完整支付密码");
            return;
        }
        Request<String> requestPay = NoHttp.createStringRequest(Constance.payTheFare, RequestMethod.POST);
        requestPay.add("order_id", orderNum);
        requestPay.add("paypassword", pwd);
        requestPay.add("u_id", userId);
        requestPay.add("coupon_id", cardId);
        requestPay.add("token", token);
        mQueue.add(WHAT_YE_PAY, requestPay, this);
    }

    //判断是否设置过支付密码
    private void noPassword() {
        // Sends only u_id and token; a code 200 reply means a pay password is already set.
        Request<String> requestPay = NoHttp.createStringRequest(Constance.noPassword, RequestMethod.POST);
        requestPay.add("u_id", userId);
        requestPay.add("token", token);
        mQueue.add(WHAT_PASSWORD, requestPay, this);
    }


    @Override
    public void onStart(int what) {
        // Every request on the queue shows the shared wait dialog, and onFinish or onFailed hides
        // it.
        waitDialog.show();
    }


    @Override
    public void onSucceed(int what, Response<String> response) {

        // One parser per what code. JSON errors are only printed for the balance and password
        // replies, while the WeChat and Alipay branches also toast an error.
        String json = response.get();

        if (what == WHAT_YE_PAY) {
            Logger.i("user", "支付费用---->" + json);
            JSONObject object;
            try {
                object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                com.lanritor.freeride.util.Toast.show(info);
                // The info text is toasted for every code. On 200 the string finish_ordercar is
                // posted on EventBus and the page closes, 202 opens recharge, and any other code
                // goes to checkToken.
                if (code == 200) {
                    EventBus.getDefault().post("finish_ordercar");
                    finish();
                } else if (code == 202) {
                    startActivity(RechargeActivity.getCallIntnet(this));
                }else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (what == WHAT_WX_PAY) {  //微信支付结果
            Logger.i("user", "微信支付结果--->" + json);
            JSONObject object = null;
            try {
                object = new JSONObject(json);
                // getJSONObject throws when data is missing, which lands in the catch and toasts
                // the WeChat error; the optString calls instead yield empty strings for absent
                // keys.
                JSONObject objectData = object.getJSONObject("data");
                final PayReq req = new PayReq();
                req.appId = objectData.optString("appid");
                req.partnerId = objectData.optString("partnerid");
                req.prepayId = objectData.optString("prepayid");
                req.nonceStr = objectData.optString("noncestr");
                req.timeStamp = objectData.optString("timestamp");
                req.packageValue = objectData.optString("package");
                req.sign = objectData.optString("sign");
                Logger.i("user ", "支付-------" + req.appId + "  " + req.partnerId + "  " + req.packageValue + "  " + req.sign);
                // The reply's appid is registered before sendReq launches WeChat; this method gets
                // no result back from the call.
                api.registerApp(req.appId);
                api.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
                com.lanritor.freeride.util.Toast.show("微信支付错误");
            }

        } else if (what == WHAT_ZFB_PAY) {
            Logger.i("pay","支付宝支付---》" + json);
            JSONObject object = null;
            try {
                object = new JSONObject(json);
                String msg = object.optString("msg");
                int code = object.optInt("code");
                // On 200 the data string is the order info; otherwise msg is toasted and the code
                // goes to checkToken.
                if (code == 200) {
                    orderInfo = object.optString("data");
                    Logger.i("pay","支付宝支付orderinfo---》" + orderInfo);
                    Runnable payRunnable = new Runnable() {    //异步调起支付宝支付
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayOrderActivity.this);
                            // payV2 blocks until the Alipay flow returns, which is why it runs on
                            // its own thread; true asks the SDK to show its loading indicator.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                            // The result map is posted to mHandler so the toast and finish run on
                            // the main thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);  //必须异步调用
                    payThread.start();

                } else {
                    com.lanritor.freeride.util.Toast.show(msg);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                com.lanritor.freeride.util.Toast.show("支付宝支付错误");
            }
        } else if (what == WHAT_PASSWORD) {

            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Code 200 means a password exists, so the link is hidden and noPassword stops
                // later clicks from showing it again; any other code shows the link and goes to
                // checkToken.
                if (code == 200) {
                    noPassword = false;
                    tvSetPwd.setVisibility(View.GONE);
                } else {
                    noPassword = true;
                    tvSetPwd.setVisibility(View.VISIBLE);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onFailed(int what, Response<String> response) {
        // Only the dialog is dismissed; the user sees no message and may press pay again.
        waitDialog.dismiss();
    }


    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoucherBean.DataBean dataBean) {
        if (dataBean != null) {
            tvSelectCoupon.setText("优惠券 -" + dataBean.getCouponMoney() + "元");
            tvSelectCoupon.setTextColor(getResources().getColor(R.color.red));
            cardId = dataBean.getCouponId();
            tvAfterCount.setVisibility(View.VISIBLE);
            float orderMoneyFloat = Float.parseFloat(orderMoney);
            // The coupon amount must be an integer string, or parseInt throws
            // NumberFormatException.
            int couponMoney = Integer.parseInt(dataBean.getCouponMoney());

            // Rounds to cents: the rounded int is cast to float before dividing, so 12.5 minus 5
            // gives 750 and then 7.5, not an integer 7.
            realMoney = (float) Math.round((orderMoneyFloat - couponMoney) * 100) / 100;

            // When the coupon covers the fare, e.g. 15 against 12.5, realMoney becomes -2.5 but
            // the label shows 0, and pay() then allows only balance.
            if (couponMoney >= orderMoneyFloat) {
                tvAfterCount.setText("实际支付0元");
            } else {
                tvAfterCount.setText("实际支付" + realMoney + "元");
            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared request queue, then undoes the receiver and EventBus registrations made
        // in initView.
        mQueue.stop();
        if (receiver != null) unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // PayOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFinish = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        inFinish = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("支付页面", "finish");
        // Any pause while inFinish is true closes the page, so leaving for any screen except the
        // coupon picker ends this one.
        if (inFinish)
            finish();
    }

    /**    支付宝异步调起回调处理     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and may
     * touch views; msg.obj carries the Map returned by the Alipay SDK.
     */
    @SuppressWarnings("unchecked")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Status 9000 counts as success and closes the page; any other status only
                    // toasts a failure and leaves the page open for a retry.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                        Logger.i("pay","支付结果成功--->" + resultInfo);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Logger.i("pay","支付结果失败--->" + resultInfo);
                    }
                    break;
                }
                // Builds an AuthResult from the map and treats status 9000 together with result
                // code 200 as granted; either way the auth code is shown in the toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set by register() and unregistered in onDestroy when non-null.
     */
    private BroadcastReceiver receiver;

    /**
     * Closes this activity when a broadcast with action finish arrives; a package-removed
     * broadcast passes the filter but matches nothing here and is ignored.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("finish".equals(action)) {
                finish();
            }
        }
    }

    //注册广播接收器
    public void register() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(receiver, filter);
    }

}
