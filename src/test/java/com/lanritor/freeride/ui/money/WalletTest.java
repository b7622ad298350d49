/*
 * Runs Robolectric tests of the wallet screens against the stub server that setUp starts, each as
 * a newly logged-in user whose id is kept in uid. Each test seeds money or payments through server
 * calls, opens a screen and waits with TestEnv.await for the asynchronous reply to reach the
 * views. It then checks shown text, toasts, the next started activity or the server's balance. The
 * helpers read views by id, click through to the screens a view opens, and count log lines by
 * prefix, which the tests use as a count of finished list requests. Several helpers and the phone
 * number come from PayTest.
 */
package com.lanritor.freeride.ui.money;

import static com.lanritor.freeride.TestEnv.call;
import static com.lanritor.freeride.ui.money.PayTest.awaitToast;
import static com.lanritor.freeride.ui.money.PayTest.balance;
import static com.lanritor.freeride.ui.money.PayTest.logged;
import static com.lanritor.freeride.ui.money.PayTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, balance, top-up, records, withdrawal and vouchers. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Server id of the user logged in by setUp before each test, sent as u_id in the test's server
     * calls.
     */
    private String uid;

    @Before
    public void setUp() {
        TestEnv.server();
        uid = TestEnv.loginNewUser(PayTest.phone());
    }

    /**
     * setup() runs the activity through create, start and resume so its views exist and its first
     * load has been asked for; callers still wait for the reply.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Finds the balance view through the window's decor view, so it works for any screen whose
     * window holds R.id.tv_balance.
     */
    private static String balanceShown(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_balance);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks each view and checks the screen it opens. */
    private static void opens(Activity a, Object... idAndScreen) {
        // Arguments alternate view id and expected screen class, so opens(w, A, X, B, Y) clicks A
        // and checks X, then clicks B and checks Y; getNextStartedActivity removes the intent it
        // returns, so each click is checked against its own start.
        for (int i = 0; i < idAndScreen.length; i += 2) {
            TestEnv.click(a.findViewById((Integer) idAndScreen[i]));
            assertEquals(((Class<?>) idAndScreen[i + 1]).getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A finger drag on the pull view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private static void pull(Activity a, float dy) {
        TestEnv.pull(a.findViewById(R.id.mRefreshView), dy);
    }

    /**
     * The tests treat each matching log line as one finished reply of a list screen: with one load
     * on open, a count of 3 means two more pulls have come back.
     */
    private static long replies(String logPrefix) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(logPrefix)).count();
    }

    /**
     * Asks the adapter for a new row view with no convertView, so a row can be read even when it
     * is not laid out on screen.
     */
    private static String row(ListView lv, int n, int id) {
        return text(lv.getAdapter().getView(n, null, lv), id);
    }

    @Test
    public void walletShowsTheBalance() {
        // The stub credits 88 directly, and the screen must show it with two decimals: 88 becomes
        // 88.00.
        call("/stub/recharge", "u_id", uid, "money", "88");
        WalletActivity w = open(WalletActivity.class);
        TestEnv.await(() -> balanceShown(w).equals("88.00"));
        opens(w, R.id.layout_balance, BalanceActivity.class, R.id.layout_voucher, VoucherActivity.class,
                R.id.layout_bill, BillListActivity.class);
    }

    @Test
    public void balanceScreenAndItsWays() {
        // 12.5 checks padding to two decimals: it is shown as 12.50.
        call("/stub/recharge", "u_id", uid, "money", "12.5");
        BalanceActivity b = open(BalanceActivity.class);
        TestEnv.await(() -> balanceShown(b).equals("12.50"));
        opens(b, R.id.btn_withdraw, WithDrawActivity.class, R.id.btn_recharge, RechargeActivity.class,
                R.id.head_right, CostRecardActivity.class);
    }

    @Test
    public void topUpWithWeChatOrAlipayStaysUnpaid() throws Exception {
        RechargeActivity r = open(RechargeActivity.class);
        // With no payment way chosen, that check comes before any check of the amount.
        TestEnv.click(r.findViewById(R.id.btn_recharge));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        TestEnv.click(r.findViewById(R.id.rb_alipay));
        TestEnv.click(r.findViewById(R.id.btn_recharge));
        // Alipay and WeChat with the same empty amount give different messages, so each way checks
        // the amount on its own.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        TestEnv.click(r.findViewById(R.id.rb_wx));
        TestEnv.click(r.findViewById(R.id.btn_recharge));
        assertEquals("充值不能为空", ShadowToast.getTextOfLatestToast());
        android.widget.GridView amounts = r.findViewById(R.id.gv_recharge_tab);
        // Waits for the six preset amounts to load; clicking item 2 fills the amount field with
        // 50.
        TestEnv.await(() -> amounts.getChildCount() == 6);
        amounts.performItemClick(null, 2, 2);
        assertEquals("50", ((EditText) r.findViewById(R.id.et_recharge_money)).getText().toString());
        TestEnv.click(r.findViewById(R.id.btn_recharge));
        // The WeChat path is checked only through the log line the app writes with the payment
        // parameters it got.
        TestEnv.await(() -> logged("支付-------wx0000000000000000  1900000000  Sign=WXPay"));
        TestEnv.click(r.findViewById(R.id.rb_alipay));
        TestEnv.click(r.findViewById(R.id.btn_recharge));
        // The Alipay attempt ends in a failure toast, the screen stays open and the server balance
        // is still 0.00, so neither way credited money.
        awaitToast("支付失败");
        assertFalse(r.isFinishing());
        assertEquals("0.00", balance(uid));
        opens(r, R.id.head_right, RechargeRecardActivity.class);
    }

    @Test
    public void rechargeRecordsRefreshAndLoadMore() {
        call("/stub/recharge", "u_id", uid, "money", "20");
        RechargeRecardActivity r = open(RechargeRecardActivity.class);
        ListView lv = r.findViewById(R.id.lv_recharge);
        // One recharge gives one row; with no subject passed to the stub it is labelled as a
        // WeChat top-up.
        TestEnv.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("+20.00元", row(lv, 0, R.id.tv_recharge_money));
        assertEquals("微信充值", row(lv, 0, R.id.tv_recharge_type));
        call("/stub/recharge", "u_id", uid, "money", "30", "subject", "支付宝充值");
        // Pull-down reloads from the top, and the new 30 recharge is row 0, so the newest record
        // comes first.
        pull(r, 1000);
        TestEnv.await(() -> lv.getAdapter().getCount() == 2);
        assertEquals("+30.00元", row(lv, 0, R.id.tv_recharge_money));
        // Pull-up with two records: the third reply (open, refresh, load more) comes back, yet the
        // count stays 2 because there is no further page.
        pull(r, -1000);
        TestEnv.await(() -> replies("我的充值记录") == 3);
        assertEquals(2, lv.getAdapter().getCount());
        // Twenty more recharges make 22 records, more than one page, so a new screen has a second
        // page to load.
        for (int i = 0; i < 20; i++) {
            call("/stub/recharge", "u_id", uid, "money", "1");
        }
        RechargeRecardActivity more = open(RechargeRecardActivity.class);
        TestEnv.secondPageAfterAFailedPullUp(more.findViewById(R.id.mRefreshView), more.findViewById(R.id.lv_recharge), "paycheckRecord");
    }

    @Test
    public void spendingRecordsShowABalancePayment() throws Exception {
        // Sets the pay password, with both fields matching, so that payTheFare accepts 123456
        // below.
        call("/Home/User/PayPassword", "u_id", uid, "token", token(), "zf_pay", "123456", "qzf_pay", "123456");
        call("/stub/recharge", "u_id", uid, "money", "20");
        // Creates an unpaid order of 12 whose number must then show on the spending row.
        String num = PayTest.unpaidOrder("12");
        PayTest.ok(call("/Home/User/payTheFare", "order_id", num, "paypassword", "123456", "u_id", uid, "token", token()));
        CostRecardActivity c = open(CostRecardActivity.class);
        ListView lv = c.findViewById(R.id.lv_recharge);
        TestEnv.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("12.00元", row(lv, 0, R.id.tv_money));
        assertEquals(num, row(lv, 0, R.id.tv_order_number));
        // Pull-up and then pull-down each add one reply, and the single payment stays a single row
        // either way.
        pull(c, -1000);
        TestEnv.await(() -> replies("我的消费记录") == 2);
        pull(c, 1000);
        TestEnv.await(() -> replies("我的消费记录") == 3);
        assertEquals(1, lv.getAdapter().getCount());
        // Tops up again so twenty payments of 1 fit: 20 - 12 + 20 = 28 covers the 20; these calls
        // pass paymoney instead of an order id.
        call("/stub/recharge", "u_id", uid, "money", "20");
        for (int i = 0; i < 20; i++) {
            PayTest.ok(call("/Home/User/payTheFare", "paymoney", "1", "paypassword", "123456", "u_id", uid, "token", token()));
        }
        CostRecardActivity more = open(CostRecardActivity.class);
        TestEnv.secondPageAfterAFailedPullUp(more.findViewById(R.id.mRefreshView), more.findViewById(R.id.lv_recharge), "costRecord");
    }

    @Test
    public void withdrawChecksAndLowersTheBalance() {
        call("/stub/recharge", "u_id", uid, "money", "100");
        // The controller is kept so the balance screen can be paused and resumed later, which
        // makes it load again.
        ActivityController<BalanceActivity> bc = Robolectric.buildActivity(BalanceActivity.class).setup();
        BalanceActivity b = bc.get();
        TestEnv.await(() -> balanceShown(b).equals("100.00"));
        TestEnv.click(b.findViewById(R.id.btn_withdraw));
        // Builds the withdraw screen from the intent the balance screen started, so the extras it
        // passed are kept.
        WithDrawActivity w = Robolectric.buildActivity(WithDrawActivity.class,
                shadowOf(b).getNextStartedActivity()).setup().get();
        // Checks run as amount, then name, then account; each empty field gives its own toast
        // before the next is looked at.
        TestEnv.click(w.findViewById(R.id.btn_sure));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_draw_num, "300");
        TestEnv.click(w.findViewById(R.id.btn_sure));
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_name, "张三");
        TestEnv.click(w.findViewById(R.id.btn_sure));
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_account, "zhangsan@example.com");
        TestEnv.click(w.findViewById(R.id.btn_sure));
        // 300 passes the form checks but exceeds the balance of 100; the refusal toast comes
        // asynchronously, so it is awaited, and the screen must stay open.
        awaitToast("余额不足");
        assertFalse(w.isFinishing());
        // 30 fits the balance: the screen finishes and a toast confirms the request.
        type(w, R.id.et_draw_num, "30");
        TestEnv.click(w.findViewById(R.id.btn_sure));
        TestEnv.await(w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Reloading the balance screen must show 100 - 30 = 70.00, so the amount is taken off as
        // soon as the request is submitted.
        bc.pause().resume();
        TestEnv.await(() -> balanceShown(b).equals("70.00"));
    }

    @Test
    public void myVouchers() {
        VoucherActivity v = open(VoucherActivity.class);
        ListView lv = v.findViewById(R.id.lv_voucher);
        // The test expects two vouchers for the new user in no fixed order, so the row whose value
        // is 10 is found first.
        TestEnv.await(() -> lv.getAdapter().getCount() == 2);
        int n = row(lv, 0, R.id.tv_voucher_value).equals("10") ? 0 : 1;
        assertEquals("满减代金券", row(lv, n, R.id.tv_voucher_name));
        assertEquals("满30元可用", row(lv, n, R.id.tv_condition));
        assertFalse(row(lv, n, R.id.tv_deadline).isEmpty());
        // Each pull adds one request and the list keeps two rows, since both vouchers fit one
        // page.
        pull(v, -1000);
        TestEnv.await(() -> replies("我的代金券") == 2);
        assertEquals(2, lv.getAdapter().getCount());
        pull(v, 1000);
        TestEnv.await(() -> replies("我的代金券") == 3);
        assertEquals(2, lv.getAdapter().getCount());
        // After the failed pull-up driven by TestEnv, a further pull-up must still send a request,
        // the fourth.
        TestEnv.failedPullUp(v.findViewById(R.id.mRefreshView), "UserCard");
        pull(v, -1000);
        TestEnv.await(() -> replies("我的代金券") == 4);
    }
}
