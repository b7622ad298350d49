/*
 * Tests PayOrderActivity's payment paths against the test server: balance, WeChat, Alipay,
 * vouchers, and setting a pay password from the checkout. Each test logs in a new user with a
 * time-derived phone number, creates an unpaid booking at a fare, opens the checkout with the
 * formatted amount and booking number, then clicks through it. Outcomes are checked through
 * toasts, started activities, captured log lines and server reads of balance and pay state.
 * Several static helpers here are package-visible.
 */
package com.lanritor.freeride.ui.money;

import static com.lanritor.freeride.TestEnv.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.bean.VoucherBean;
import com.lanritor.freeride.ui.setting.setpwd.ForgetPayPwdActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Paying a booking at PayOrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private String uid;
    private String phone;

    @Before
    public void setUp() {
        TestEnv.server();
        phone = phone();
        uid = TestEnv.loginNewUser(phone);
    }

    static String phone() {
        // "137" plus eight zero-padded digits from the microsecond clock, e.g. nanoTime
        // 123456789012345 gives 123456789012, mod 10^8 is 56789012, so "13756789012"; two calls in
        // the same microsecond get the same number.
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    static String token() {
        return AppConfig.getInstance().getString("token", "-1");
    }

    static JSONObject ok(String body) throws Exception {
        JSONObject o = new JSONObject(body);
        // The raw body is the failure message, so a non-200 reply shows what the server said.
        assertEquals(body, 200, o.getInt("code"));
        return o;
    }

    /** A booking of the logged-in user at this fare, awaiting payment (trip state 9); returns its number. */
    static String unpaidOrder(String fare) throws Exception {
        // Index 1 of placeOrder's result is the booking number the checkout and costDetails take.
        return TestEnv.placeOrder("appointment", "1", "order_money", fare)[1];
    }

    static String balance(String uid) throws Exception {
        return ok(call("/Home/User/balance", "u_id", uid, "token", token())).getJSONObject("data").getString("money");
    }

    private boolean unpaid(String num) throws Exception {
        // pay_state "0" means the booking is still unpaid.
        return ok(call("/Home/User/costDetails", "u_id", uid, "token", token(), "order_id", num)).getJSONObject("data").getString("pay_state").equals("0");
    }

    private void payPassword(String pwd) throws Exception {
        // Sends the same password in both fields.
        ok(call("/Home/User/PayPassword", "u_id", uid, "token", token(), "zf_pay", pwd, "qzf_pay", pwd));
    }

    private static PayOrderActivity open(String money, String num) {
        return Robolectric.buildActivity(PayOrderActivity.class,
                PayOrderActivity.getCallIntent(RuntimeEnvironment.getApplication(), money, num)).setup().get();
    }

    /**
     * Clicks in the given order, e.g. choose a pay method, then pay.
     */
    private static void click(PayOrderActivity a, int... ids) {
        for (int id : ids) {
            TestEnv.click(a.findViewById(id));
        }
    }

    private static void pay(PayOrderActivity a, String pwd) {
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        click(a, R.id.tv_pay);
    }

    private static String text(PayOrderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        // Matches any toast shown so far, not only the latest, so a later toast cannot hide it.
        TestEnv.await(() -> ShadowToast.showedToast(text));
    }

    static boolean logged(String part) {
        // Substring search over all captured log messages.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(part));
    }

    @Test
    public void balancePayPaysTheOrder() throws Exception {
        payPassword("123456");
        call("/stub/recharge", "u_id", uid, "money", "50");
        String num = unpaidOrder("23.5");
        PayOrderActivity a = open("23.50", num);
        // The set-password link hides once the checkout learns a pay password exists, so paying
        // waits for that.
        TestEnv.await(() -> a.findViewById(R.id.tv_set_pwd).getVisibility() == View.GONE);
        assertEquals("￥23.50", text(a, R.id.tv_price));
        pay(a, "123456");
        TestEnv.await(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 50 recharged minus 23.5 paid leaves 26.50.
        assertEquals("26.50", balance(uid));
        assertFalse(unpaid(num));
    }

    @Test
    public void passwordChecksAndLowBalanceOpenRecharge() throws Exception {
        payPassword("123456");
        String num = unpaidOrder("20");
        PayOrderActivity a = open("20.00", num);
        // Empty, then five-digit, then wrong passwords are each refused before the correct one
        // reaches the balance check.
        pay(a, "");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        pay(a, "12345");
        assertEquals("请输入完整支付密码", ShadowToast.getTextOfLatestToast());
        pay(a, "654321");
        awaitToast("支付密码错误");
        pay(a, "123456");
        // No recharge was made, so the balance is 0 and the checkout opens RechargeActivity
        // instead of paying.
        awaitToast("余额不足，请充值");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(unpaid(num));
    }

    @Test
    public void weChatGetsTheServerOrderInfoAndNothingIsPaid() throws Exception {
        String num = unpaidOrder("15");
        PayOrderActivity a = open("15.00", num);
        click(a, R.id.tv_wx_pay, R.id.tv_pay);
        // The log line carries the server's stub WeChat order fields, showing they reached the pay
        // call.
        TestEnv.await(() -> logged("支付-------wx0000000000000000  1900000000  Sign=WXPay"));
        // The WeChat SDK call fails without an entry class, so the activity stays open and the
        // booking unpaid.
        assertTrue(logged("pay fail, wxappPayEntryClassname is null"));
        assertFalse(a.isFinishing());
        assertTrue(unpaid(num));
        // a reply without pay data (unknown order) shows the WeChat error instead of crashing
        click(open("15.00", "nosuchorder"), R.id.tv_wx_pay, R.id.tv_pay);
        awaitToast("微信支付错误");
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        String num = unpaidOrder("12");
        PayOrderActivity a = open("12.00", num);
        click(a, R.id.tv_zfb_pay, R.id.tv_pay);
        awaitToast("支付失败");
        // The logged Alipay request carries the booking number as out_trade_no.
        assertTrue(logged("\"out_trade_no\":\"" + num + "\""));
        assertFalse(a.isFinishing());
        assertTrue(unpaid(num));
        click(open("12.00", "nosuchorder"), R.id.tv_zfb_pay, R.id.tv_pay);
        awaitToast("订单不存在");
    }

    /** Picks the voucher worth money at the checkout's voucher screen. */
    private static void pickVoucher(PayOrderActivity a, String money, int offered) {
        // The voucher screen is started from the checkout's intent and built from it here, so its
        // result goes back to the checkout.
        click(a, R.id.tv_select_coupon);
        Intent i = shadowOf(a).getNextStartedActivity();
        EnableVoucherActivity v = Robolectric.buildActivity(EnableVoucherActivity.class, i).setup().get();
        ListView lv = v.findViewById(R.id.lv_voucher);
        TestEnv.await(() -> lv.getAdapter().getCount() == offered);
        for (int n = 0; n < offered; n++) {
            if (((VoucherBean.DataBean) lv.getAdapter().getItem(n)).getCouponMoney().equals(money)) {
                // Clicks every offered voucher whose amount matches; a match finishes the voucher
                // screen, which the next line asserts.
                lv.performItemClick(null, n, n);
            }
        }
        assertTrue(v.isFinishing());
        // The checkout's voucher label updates once the choice is applied.
        TestEnv.await(() -> text(a, R.id.tv_select_coupon).equals("优惠券 -" + money + "元"));
    }

    @Test
    public void voucherComesOffThePaidAmount() throws Exception {
        payPassword("123456");
        call("/stub/recharge", "u_id", uid, "money", "25");
        String first = unpaidOrder("35");
        PayOrderActivity a = open("35.00", first);
        pickVoucher(a, "10", 2);
        // 35 fare minus the 10 voucher leaves 25, which the 25 recharge covers, leaving 0.00.
        assertEquals("实际支付25.0元", text(a, R.id.tv_after_count_price));
        pay(a, "123456");
        TestEnv.await(a::isFinishing);
        assertEquals("0.00", balance(uid));
        // the paid booking waits for a driver until it is cancelled; then another can be booked
        ok(call("/Home/User/cancelOrder", "u_id", uid, "token", token(), "order_id", first));
        // a voucher covering the fare: only the balance may pay
        PayOrderActivity b = open("5.00", unpaidOrder("5"));
        // Of the two vouchers offered earlier, only the 5 one remains after the 10 one was used.
        pickVoucher(b, "5", 1);
        assertEquals("实际支付0元", text(b, R.id.tv_after_count_price));
        click(b, R.id.tv_wx_pay, R.id.tv_pay);
        // At a zero amount WeChat is refused, and the password box stays visible for balance
        // payment.
        assertEquals("支付金额为0，只可使用余额支付", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.findViewById(R.id.et_pwd).getVisibility());
    }

    @Test
    public void setThePayPasswordFromTheCheckout() throws Exception {
        String num = unpaidOrder("8");
        PayOrderActivity a = open("8.00", num);
        TestEnv.settle();
        // A new user has no pay password, so the link to set one stays visible once loading
        // settles.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_set_pwd).getVisibility());
        click(a, R.id.tv_set_pwd);
        ForgetPayPwdActivity f = Robolectric.buildActivity(ForgetPayPwdActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) f.findViewById(R.id.et_phone)).setText(phone);
        TestEnv.click(f.findViewById(R.id.tv_get_checkcode));
        awaitToast("验证码已发送");
        // The stub returns the verification code just sent to this phone.
        String code = ok(call("/stub/lastCode", "phone", phone)).getString("data");
        ((EditText) f.findViewById(R.id.et_checkcode)).setText(code);
        ((EditText) f.findViewById(R.id.et_pwd)).setText("112233");
        ((EditText) f.findViewById(R.id.et_repeat_pwd)).setText("112233");
        TestEnv.click(f.findViewById(R.id.btn_sure));
        TestEnv.await(f::isFinishing);
        PayOrderActivity b = open("8.00", num);
        // Reopening the checkout shows the password now exists by hiding the set-password link.
        TestEnv.await(() -> b.findViewById(R.id.tv_set_pwd).getVisibility() == View.GONE);
    }
}
