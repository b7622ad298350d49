/*
 * Drives ride booking through Robolectric against the test server that TestEnv runs. The map's
 * publish button leads to OrderCarActivity, where the tests check the quote, the passenger count,
 * the ride type, the start time and the other-passenger fields, and whose publish opens
 * PayOrderActivity. Each test starts from MainMapTest.freshProcess, and every activity opened
 * through open is recorded so tearDown can pause, stop and destroy it. Orders are checked by
 * reading them back from the server with serverOrder, which needs login to have set uid and the
 * stored token first.
 */
package com.lanritor.freeride.ui.main;

import static com.lanritor.freeride.ui.main.MainMapTest.LAT;
import static com.lanritor.freeride.ui.main.MainMapTest.LNG;
import static com.lanritor.freeride.ui.main.MainMapTest.text;
import static com.lanritor.freeride.ui.main.MainMapTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TimePicker;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.bean.NaviNodeBean;
import com.lanritor.freeride.ui.login.LoginActivity;
import com.lanritor.freeride.ui.money.PayOrderActivity;
import com.lanritor.freeride.ui.service.LocationService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Booking a car from the map; the quote, options and publish of the order screen, then its checkout. */
@RunWith(RobolectricTestRunner.class)
public class BookCarTest {
    /**
     * Shared by all tests of the class and only incremented, so each login registers a different
     * phone; the first gives "15932010000", the next "15932010100".
     */
    private static int next = 100;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ServiceController<LocationService> service;
    /**
     * Captured when the instance is built, before any test changes it, so tearDown can put back
     * the zone that startTimeOtherPassengerAndRefusalAreChecked replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private String uid;

    @Before
    public void setUp() {
        MainMapTest.freshProcess();
    }

    @After
    public void tearDown() {
        // Controllers are torn down in the order they were opened; an activity built without open
        // is not in this list.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        // Clears the login and token this test stored, so nothing of them carries over to the next
        // test.
        AppConfig.getInstance().clear();
        TimeZone.setDefault(zone);
    }

    private void login() {
        // Registers and logs in a fresh user and keeps its id for serverOrder and the direct
        // server calls.
        uid = TestEnv.loginNewUser("159320" + next++ + "00");
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and first
        // requests exist when this returns.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private OrderCarActivity openOrder() {
        // Builds the order screen's intent directly, without the map, with a fixed start at LAT,
        // LNG and a fixed end point, so the quote does not wait on a location fix.
        OrderCarActivity o = open(OrderCarActivity.class, OrderCarActivity.getCallIntent(RuntimeEnvironment.getApplication(),
                new NaviNodeBean(LAT, LNG, "人民广场", 31.240036, 121.490587, "外滩")));
        // The price field stays empty until the quote reply arrives; waiting here lets callers
        // read a settled quote.
        TestEnv.await(() -> !text(o, R.id.tv_share_price).isEmpty());
        return o;
    }

    /** The newest unfinished order of the user, as the server holds it. */
    private JSONObject serverOrder() throws Exception {
        // Sends the stored token, or "-1" when none is stored, and takes the first element of
        // data; a reply with an empty data array makes getJSONObject throw.
        return new JSONObject(TestEnv.call("/Home/User/checkOrderStatus", "u_id", uid,
                "token", AppConfig.getInstance().getString("token", "-1"), "order_state", "0"))
                .getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void bookACarFromTheMapAndPayAtTheCheckout() throws Exception {
        login();
        // Sets the pay password the checkout will ask for and credits 200 to the wallet, so that
        // paying from the balance can succeed later in the test.
        TestEnv.call("/Home/User/PayPassword", "u_id", uid, "token", AppConfig.getInstance().getString("token", "-1"),
                "zf_pay", "123456", "qzf_pay", "123456");
        TestEnv.call("/stub/recharge", "u_id", uid, "money", "200");
        MainActivity m = open(MainActivity.class, null);
        // Robolectric only records startService; building and creating the recorded intent runs
        // LocationService so the map gets its first fix.
        service = Robolectric.buildService(LocationService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // The start field fills from that fix; publishing before it arrives would send the order
        // screen no start.
        TestEnv.await(() -> !text(m, R.id.et_start_address).trim().isEmpty());
        MainMapTest.searchAndPick(m, R.id.et_end_address, "外滩", "外滩");
        TestEnv.click(m.findViewById(R.id.tv_publish));

        OrderCarActivity o = open(OrderCarActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("黄浦区人民大道", text(o, R.id.et_start_address));
        assertEquals("外滩", text(o, R.id.et_end_address));
        TestEnv.await(() -> !text(o, R.id.tv_share_price).isEmpty());
        assertTrue(text(o, R.id.tv_distance).endsWith("km"));
        // publish checks that the checkout was started and returns its intent, which is then
        // opened as a real activity.
        PayOrderActivity pay = open(PayOrderActivity.class, publish(o));
        assertEquals("下单成功", toast());

        JSONObject order = serverOrder();
        assertEquals("9", order.getString("trip_state"));
        assertEquals("1", order.getString("appointment"));
        assertEquals("外滩", order.getString("order_end_add"));
        assertEquals("1", order.getString("count_num"));
        assertEquals("1", order.getString("ride_type"));
        // The server keeps the values the order screen showed: price, time and distance, with the
        // distance's "km" suffix removed.
        assertEquals(text(o, R.id.tv_share_price), order.getString("order_money"));
        assertEquals(text(o, R.id.tv_total_time), order.getString("estimated_time"));
        assertEquals(text(o, R.id.tv_distance), order.getString("mileage") + "km");
        assertEquals("￥" + order.getString("order_money"), text(pay, R.id.tv_price));
        assertEquals(order.getString("order_number"), pay.getIntent().getStringExtra("orderNum"));

        // tv_set_pwd hides once the checkout has learned that a pay password exists; typing the
        // password before that would race the reply.
        TestEnv.await(() -> pay.findViewById(R.id.tv_set_pwd).getVisibility() == View.GONE);
        ((EditText) pay.findViewById(R.id.et_pwd)).setText("123456");
        TestEnv.click(pay.findViewById(R.id.tv_pay));
        TestEnv.await(pay::isFinishing);
        assertEquals("支付成功", toast());
        // Paying finishes the order screen as well as the checkout.
        assertTrue(o.isFinishing());
        assertEquals("0", serverOrder().getString("trip_state"));
    }

    /** Publishes the order screen's order and returns the checkout it opens. */
    private static Intent publish(OrderCarActivity o) {
        TestEnv.click(o.findViewById(R.id.btn_publish));
        // peek leaves the intent in the queue, so the following get returns that same intent once
        // it is there.
        TestEnv.await(() -> shadowOf(o).peekNextStartedActivity() != null);
        Intent next = shadowOf(o).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order screen stays open while the checkout runs; the main test sees it finish only
        // after payment.
        assertFalse(o.isFinishing());
        return next;
    }

    @Test
    public void orderButtonOnTheMapChecksFirst() {
        MainActivity out = open(MainActivity.class, null);
        // A tap while logged out goes straight to the login screen.
        TestEnv.click(out.findViewById(R.id.tv_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login();
        MainActivity m = open(MainActivity.class, null);
        TestEnv.click(m.findViewById(R.id.tv_publish));
        // Logged in but with no end chosen, publishing is refused with a toast.
        assertEquals("请输入终点位置", toast());
        // No fix yet, so no drivers near the start: warned, but the order screen still opens.
        TestEnv.click(m.findViewById(R.id.et_end_address));
        // Picking the current-location row in the end field's popup fills the end without a
        // search.
        TestEnv.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_my_location));
        TestEnv.click(m.findViewById(R.id.tv_publish));
        assertEquals("附近无车辆，请谨慎下单！", toast());
        assertEquals(OrderCarActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        // With an unfinished order on the server, a newly opened map shows the head-right entry
        // once it learns of the order, and publishing is then refused without starting any screen.
        TestEnv.placeOrder();
        MainActivity busy = open(MainActivity.class, null);
        TestEnv.await(() -> busy.findViewById(R.id.tv_head_right).getVisibility() == View.VISIBLE);
        TestEnv.click(busy.findViewById(R.id.tv_publish));
        assertEquals("您有未完成订单，不可再下单", toast());
        assertNull(shadowOf(busy).getNextStartedActivity());
    }

    @Test
    public void countAndPrivateRideChangeTheQuoteAndTheOrder() throws Exception {
        login();
        OrderCarActivity o = openOrder();
        // The quote for one passenger, kept so the change to two can be detected.
        String onePerSeat = text(o, R.id.tv_share_price);
        TestEnv.click(o.findViewById(R.id.layout_passenger_num));
        TestEnv.click(o.findViewById(R.id.tv_2));
        assertEquals("2人", text(o, R.id.tv_passenger_num));
        // The count change triggers a new quote; waiting until the text differs puts the new price
        // in place before publishing.
        TestEnv.await(() -> !text(o, R.id.tv_share_price).equals(onePerSeat));
        // Selects the private ride, so the order uses the no-share price and ride_type "2".
        TestEnv.click(o.findViewById(R.id.layout_no_share));
        publish(o);

        JSONObject order = serverOrder();
        assertEquals("2", order.getString("count_num"));
        assertEquals("2", order.getString("ride_type"));
        assertEquals(text(o, R.id.tv_no_share_price), order.getString("order_money"));
        assertEquals(text(o, R.id.tv_total_time), order.getString("estimated_time"));
    }

    @Test
    public void startTimeOtherPassengerAndRefusalAreChecked() {
        // Noon here, so an hour earlier is always today.
        int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
        // Sets the default zone so the local hour is 12 and the minute is unchanged; for example
        // at 03:xx UTC the offset is 12 - 3 = 9 and the zone is "GMT+9", and at 20:xx UTC it is
        // "GMT-8".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        login();
        // This unfinished order makes the final publish fail on the server after every field check
        // on the screen has passed.
        TestEnv.placeOrder();
        OrderCarActivity o = openOrder();

        // OK on the picker as it opened (now) is accepted; an hour earlier is refused.
        TestEnv.click(o.findViewById(R.id.layout_start_time));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TimePicker picker = window.getContentView().findViewById(R.id.timepicker);
        // Clears earlier toasts, so the null check below shows that accepting the current time
        // raised none.
        ShadowToast.reset();
        TestEnv.click(window.getContentView().findViewById(R.id.tv_ok));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(window.isShowing());
        assertEquals(String.format("%02d点", picker.getHour()), text(o, R.id.tv_hour));
        TestEnv.click(o.findViewById(R.id.layout_start_time));
        // The second opening reuses the same window and picker, so moving the picker one hour back
        // and confirming is refused and the window stays open.
        picker.setHour(picker.getHour() - 1);
        TestEnv.click(window.getContentView().findViewById(R.id.tv_ok));
        assertEquals("不可以选择过去的时间", toast());
        assertTrue(window.isShowing());

        ((RadioButton) o.findViewById(R.id.rb_other)).setChecked(true);
        // Choosing another passenger shows the name and phone fields, which publish then validates
        // in order: the name first, then the phone number.
        assertEquals(View.VISIBLE, o.findViewById(R.id.layout_other_msg).getVisibility());
        TestEnv.click(o.findViewById(R.id.btn_publish));
        assertEquals("请输入乘车人姓名", toast());
        ((EditText) o.findViewById(R.id.et_other_name)).setText("韩梅梅");
        ((EditText) o.findViewById(R.id.et_other_phone)).setText("123");
        TestEnv.click(o.findViewById(R.id.btn_publish));
        assertEquals("手机号码输入有误！", toast());
        ((EditText) o.findViewById(R.id.et_other_phone)).setText("13912345678");
        TestEnv.click(o.findViewById(R.id.btn_publish));
        // Once both fields pass, the request reaches the server, which refuses it because of the
        // order placed above; the screen stays open.
        TestEnv.await(() -> "您有未完成订单，不可再下单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(o.isFinishing());
    }
}
