/*
 * Drives the invoice screens under Robolectric against the test server, checking the UI and the
 * server's saved data for each case. Every test starts from a freshly logged-in user, creates
 * finished and paid orders through the stub endpoints, then opens BillListActivity, BillActivity
 * or BillInfoActivity. Fragments are located by type once attached, clicks are followed by
 * draining the main looper, and asynchronous replies are waited for with TestEnv.await. Invoice
 * records are then read back through invoiceHistory and invoiceHistoryInfo to confirm what the UI
 * submitted.
 */
package com.lanritor.freeride.ui.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invoices for finished orders. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Static so it keeps counting across the new instance JUnit makes per test, giving each test
     * its own user, e.g. 13912011000 and then 13912011001.
     */
    private static int next = 1000;
    private String uid;
    private String token;

    @Before
    public void setUp() {
        TestEnv.server();
        uid = TestEnv.loginNewUser("1391201" + next++);
        // The session token stored by the login; "-1" is returned when none is stored.
        token = AppConfig.getInstance().getString("token", "-1");
    }

    /** A finished order of the logged-in user, ended by the driver at this fare and paid. */
    private String finishedOrder(String fare) throws Exception {
        // Index 0 of placeOrder's result is the order id that the stub steps and the invoice
        // screens take.
        String id = TestEnv.placeOrder()[0];
        // Walks the order through accept, start, end and paid in that sequence; any reply without
        // code 200 fails the test at that step.
        for (String step : new String[]{"/stub/accept", "/stub/start", "/stub/end", "/stub/paid"}) {
            assertEquals(200, new JSONObject(TestEnv.call(step, "order_id", id, "fare", fare)).getInt("code"));
        }
        return id;
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Fragments can attach after setup returns, so it waits until one of the wanted type
        // exists before the lookup below, whose get() would otherwise throw.
        TestEnv.await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Clicks and runs the main looper (ButterKnife lets the next click through on a later turn). */
    private static void click(View v) {
        v.performClick();
        // Runs the posted follow-up work so the click's effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void pickFinishedOrdersAndTotalThemToTheCent() throws Exception {
        String a = finishedOrder("10.1");
        String b = finishedOrder("20.2");
        BillListActivity list = Robolectric.buildActivity(BillListActivity.class).setup().get();
        View page = fragment(list, BillUseFragment.class).getView();
        ListView rows = page.findViewById(R.id.lv_bill);
        // Both finished orders must be listed before selecting, or the selection would cover fewer
        // rows.
        TestEnv.await(() -> rows.getAdapter().getCount() == 2);
        // With nothing selected the next button only shows the prompt to pick orders and starts no
        // activity.
        click(page.findViewById(R.id.btn_next));
        assertEquals("请选择您要开发票的订单", ShadowToast.getTextOfLatestToast());
        // The header's right button selects the listed orders; the extras below show both ids
        // joined by a comma in order a then b.
        click(list.findViewById(R.id.tv_head_right));
        click(page.findViewById(R.id.btn_next));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a + "," + b, next.getStringExtra("orderId"));
        // 10.1 + 20.2 must arrive as "30.30", two decimals to the cent.
        assertEquals("30.30", next.getStringExtra("orderMoney"));
    }

    private static void type(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    /**
     * Takes the first entry of the history's data array, which the callers treat as the invoice
     * just applied for.
     */
    private JSONObject history() throws Exception {
        return new JSONObject(TestEnv.call("/Home/User/invoiceHistory", "u_id", uid, "token", token))
                .getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void applyForAnElectronicInvoiceThenSeeItsDetailsSaved() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class,
                BillActivity.getCallIntnet(RuntimeEnvironment.getApplication(), finishedOrder("10.1"), "10.10")).setup().get();
        View page = fragment(bill, FragmentOnlineBill.class).getView();
        // The money passed in the intent is shown with the yuan suffix.
        assertEquals("10.10元", text(page, R.id.tv_money));
        click(page.findViewById(R.id.btn_commit));
        // Submitting empty fields stops at the first check, the missing company header.
        assertEquals("请填写公司抬头", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_company, "蓝瑞科技");
        type(page, R.id.et_code, "91310000X");
        type(page, R.id.et_content, "客运服务费");
        type(page, R.id.et_email, "a@b.cn");
        click(page.findViewById(R.id.btn_commit));
        // A successful submit finishes the activity, so this waits for the server's reply to be
        // handled.
        TestEnv.await(bill::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        JSONObject inv = history();
        // Invoice type "0" marks an electronic invoice; the paper test expects "1".
        assertEquals("0", inv.getString("invoice_type"));
        assertEquals("10.10", inv.getString("money"));

        BillActivity again = Robolectric.buildActivity(BillActivity.class,
                BillActivity.getCallIntnet(RuntimeEnvironment.getApplication(), finishedOrder("5"), "5.00")).setup().get();
        View next = fragment(again, FragmentOnlineBill.class).getView();
        // The second form is filled from the earlier application once its data arrives, so the
        // email is waited for before the company is checked.
        TestEnv.await(() -> text(next, R.id.et_email).equals("a@b.cn"));
        assertEquals("蓝瑞科技", text(next, R.id.et_company));
    }

    @Test
    public void applyForAPaperInvoiceWithItsAddress() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class,
                BillActivity.getCallIntnet(RuntimeEnvironment.getApplication(), finishedOrder("20.2"), "20.20")).setup().get();
        // Switching to the paper tab attaches FragmentPaperBill, found by type on the next line.
        click(bill.findViewById(R.id.tv_paper));
        View page = fragment(bill, FragmentPaperBill.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tips).getVisibility());
        type(page, R.id.et_company, "蓝瑞科技");
        type(page, R.id.et_code, "91310000X");
        type(page, R.id.et_content, "客运服务费");
        type(page, R.id.et_receiver, "张三");
        // "12345678901" is rejected by the phone check while "13912345678" below passes it.
        type(page, R.id.et_phone, "12345678901");
        click(page.findViewById(R.id.btn_commit));
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_phone, "13912345678");
        click(page.findViewById(R.id.btn_commit));
        assertEquals("请填写所在地区", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.layout_area));
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // In the picker popup, the second child of the content's first child is clicked; the area
        // text below shows the result.
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
        assertEquals("北京市北京市东城区", text(page, R.id.et_area));
        type(page, R.id.et_address, "中山路1号");
        click(page.findViewById(R.id.btn_commit));
        TestEnv.await(bill::isFinishing);
        JSONObject inv = history();
        assertEquals("1", inv.getString("invoice_type"));
        assertEquals("20.20", inv.getString("money"));
        // The detail call confirms the area and contact number reached the server.
        JSONObject info = new JSONObject(TestEnv.call("/Home/User/invoiceHistoryInfo", "u_id", uid, "token", token,
                "invoice_id", inv.getString("invoice_id"))).getJSONObject("data");
        assertEquals("北京市北京市东城区", info.getString("sub_area"));
        assertEquals("13912345678", info.getString("contact"));
    }

    /** An electronic invoice applied for through the server; returns its id. */
    private String invoice() throws Exception {
        // Applies through the server directly instead of the UI, so history and detail tests start
        // with one electronic invoice.
        TestEnv.call("/Home/User/invoice", "u_id", uid, "token", token, "order_id", finishedOrder("10.1"),
                "money", "10.10", "invoice_type", "0", "company", "蓝瑞科技", "code", "91310000X",
                "content", "客运服务费", "email", "a@b.cn");
        return history().getString("invoice_id");
    }

    @Test
    public void invoiceHistoryListsMyInvoicesAndOpensOne() throws Exception {
        String id = invoice();
        // The controller is kept so the lifecycle can be driven to destroy at the end.
        org.robolectric.android.controller.ActivityController<BillListActivity> c = Robolectric.buildActivity(BillListActivity.class).setup();
        BillListActivity list = c.get();
        click(list.findViewById(R.id.tv_used));
        // On the issued-invoice tab the header's select button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_head_right).getVisibility());
        ListView rows = fragment(list, BillUsedFragment.class).getView().findViewById(R.id.lv_bill);
        TestEnv.await(() -> rows.getAdapter().getCount() == 1);
        // Builds the first row's view from the adapter to read its fields and to pass to the item
        // click.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("蓝瑞科技", text(row, R.id.tv_company));
        assertEquals("10.10元", text(row, R.id.tv_money));
        assertEquals("电子发票", text(row, R.id.tv_type));
        rows.performItemClick(row, 0, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(BillInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(id, info.getStringExtra("invoice_id"));
        // Tag "0" goes with an electronic invoice, matching its type.
        assertEquals("0", info.getStringExtra("tag"));
        // Left while a refresh is on its way, the list is not touched by its reply.
        TestEnv.pull(fragment(list, BillUsedFragment.class).getView(), 1000);
        c.pause().stop().destroy();
        // Lets the pending refresh reply arrive after destroy; the test fails if handling it
        // throws.
        TestEnv.settle();
    }

    @Test
    public void invoiceHistoryLoadsPageByPage() throws Exception {
        // Twenty-one invoices give the history enough entries for the second-page check that
        // follows.
        for (int i = 0; i < 21; i++) {
            invoice();
        }
        BillUsedFragment used = fragment(Robolectric.buildActivity(BillListActivity.class).setup().get(), BillUsedFragment.class);
        TestEnv.secondPageAfterAFailedPullUp(used.getView(), used.getView().findViewById(R.id.lv_bill), "invoicedList");
    }

    private BillInfoActivity info(String id) {
        BillInfoActivity a = Robolectric.buildActivity(BillInfoActivity.class,
                BillInfoActivity.getCallIntnet(RuntimeEnvironment.getApplication(), id, "0")).setup().get();
        // The electronic-invoice block turns visible once the details have loaded, so callers can
        // read fields right after.
        TestEnv.await(() -> a.findViewById(R.id.l_online).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void invoiceDetailsFollowTheBackOffice() throws Exception {
        String id = invoice();
        BillInfoActivity a = info(id);
        View page = a.findViewById(android.R.id.content);
        assertEquals("a@b.cn", text(page, R.id.et_email));
        assertEquals("10.10", text(page, R.id.tv_money));
        assertEquals("未开具发票", text(page, R.id.bill_tv_kaiju));
        // The stub sets the invoice to rejected with a reason; a new activity is opened after each
        // change because the details are read when it opens.
        TestEnv.call("/stub/issueInvoice", "invoice_id", id, "is_open", "2", "reason", "抬头有误");
        page = info(id).findViewById(android.R.id.content);
        assertEquals("驳回", text(page, R.id.bill_tv_kaiju));
        assertEquals("抬头有误", text(page, R.id.bill_tv_reason));
        TestEnv.call("/stub/issueInvoice", "invoice_id", id, "is_open", "1");
        page = info(id).findViewById(android.R.id.content);
        assertEquals("已开具发票", text(page, R.id.bill_tv_kaiju));
        // Once issued, an electronic invoice also shows that it was sent by email.
        assertEquals("已发送邮箱", text(page, R.id.bill_tv_isMail));
    }
}
