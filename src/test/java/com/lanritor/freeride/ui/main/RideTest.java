/*
 * Exercises a trip after booking through Robolectric against the test server: waiting for the
 * driver, boarding, cancelling, car details, calling the driver, a stale token, the ride in
 * service, the fare with a voucher, rating and the location service. setUp gives each test a newly
 * registered user and a placed order. The tests play the driver's side through /stub endpoints,
 * either with stub or as push payloads passed to TestEnv.push. Screens are opened from their
 * getCallIntent builders and recorded for tearDown, and server reads back what the screens did.
 */
package com.lanritor.freeride.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.bean.VoucherBean;
import com.lanritor.freeride.ui.money.EnableVoucherActivity;
import com.lanritor.freeride.ui.login.LoginActivity;
import com.lanritor.freeride.ui.service.LocationService;
import com.lanritor.freeride.util.Constants;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Waiting for the car, the ride, its cost and rating, and the location service. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Static so that phone numbers stay unique across the class's tests; the counter starts at 0.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private final List<ActivityController<?>> open = new ArrayList<>();
    private String uid;
    private String[] order;

    @Before
    public void setUp() {
        TestEnv.server();
        // A click left by an earlier test without idling keeps ButterKnife's debouncer shut (its re-enable post was dropped).
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The counter is padded to four digits, so the first test's user is "13752000001".
        uid = TestEnv.loginNewUser("1375200" + String.format("%04d", PHONES.incrementAndGet()));
        // placeOrder returns the order id at index 0 and the order number at index 1; both are
        // used to open screens and to query the server.
        order = TestEnv.placeOrder();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : open) {
            // Only destroy is called, without pause or stop.
            c.destroy();
        }
        // Frees the order's driver (the server has three); refused when no driver holds it.
        TestEnv.call("/stub/start", "order_id", order[0]);
        TestEnv.call("/stub/end", "order_id", order[0]);
    }

    /** The driver's steps, played on the server. */
    private void stub(String... steps) {
        for (String step : steps) {
            String reply = TestEnv.call("/stub/" + step, "order_id", order[0]);
            // The reply doubles as the failure message, so a refused step shows the server's
            // answer.
            assertTrue(reply, reply.contains("\"code\":200"));
        }
    }

    /** A field of the order (and its driver) as the server has it now. */
    private String server(String path, String key) {
        try {
            // Sends the stored token, or an empty one when none is stored; a parse failure or a
            // missing key becomes an AssertionError, so tests need not declare exceptions.
            return new JSONObject(TestEnv.call("/Home/User/" + path, "u_id", uid, "token",
                    AppConfig.getInstance().getString("token", ""), "order_id", order[0])).getJSONObject("data").getString(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        open.add(c);
        return c.get();
    }

    private WaitCarActivity waitCar(String tripState) {
        // Opened with the order's id, number and the given trip state; the driver's name fills
        // from the order detail reply, so waiting for it means the screen has loaded.
        WaitCarActivity a = start(WaitCarActivity.class, WaitCarActivity.getCallIntent(RuntimeEnvironment.getApplication(), order[0], order[1], tripState));
        TestEnv.await(() -> text(a, R.id.tv_driver_name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife's debouncer re-enables clicks there). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private static void tapPopup() {
        // Unlike click, this does not idle the main looper; callers wait or idle afterwards where
        // needed.
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
    }

    // The order, the driver and the driver's approach to the pickup point.
    @Test
    public void waitForDriver() {
        // A driver must accept first, since the wait screen loads the accepted driver's details.
        stub("accept");
        WaitCarActivity a = waitCar("3");
        assertEquals("等候司机", text(a, R.id.tv_title));
        assertEquals("陆家嘴", text(a, R.id.et_start_address));
        assertEquals("2人", text(a, R.id.tv_person_num));
        assertEquals(server("getOrderDetailInfo", "name"), text(a, R.id.tv_driver_name));
        assertEquals(server("getOrderDetailInfo", "car_num"), text(a, R.id.tv_plate_number));

        // Advances the main looper one second, so the screen asks for the driver's position and
        // draws the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaiduMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        // Three overlays: the driver's marker, a second marker, then a polyline; the indexes below
        // rely on that order in getOverlays.
        TestEnv.await(() -> map.getOverlays().size() == 3);
        // The driver's marker sits at the position the server reports for the driver.
        assertEquals(Double.parseDouble(server("getDriverPoi", "lat")), ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertEquals(31.26, ((Marker) map.getOverlays().get(1)).getPosition().latitude, 1e-9);
        // While waiting, the line is drawn in the transparent colour, unlike the blue line while
        // in service.
        assertEquals(a.getResources().getColor(R.color.transparent), ((Polyline) map.getOverlays().get(2)).getColor());
        assertTrue(Integer.parseInt(text(a, R.id.tv_remain_minute)) > 0);
    }

    // The driver arrives (push 3), the passenger confirms boarding.
    @Test
    public void boardWhenDriverArrives() {
        stub("accept");
        WaitCarActivity a = waitCar("3");
        // The arrive step's reply is itself the push payload, so the screen reacts as it would to
        // a real notification.
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, TestEnv.call("/stub/arrive", "order_id", order[0]));
        // The arrival is spoken and also shown as a popup whose button confirms boarding.
        assertEquals("司机到达您的位置，请上车", SpeechSynthesizer.lastSpoken());
        assertTrue(popup().isShowing());
        assertEquals("确认上车", popupText(R.id.tv_sure));
        tapPopup();
        TestEnv.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order[0], next.getStringExtra("orderId"));
        // Boarding moves the order's trip state on the server to "1".
        assertEquals("1", server("getOrderDetailInfo", "trip_state"));
    }

    // Cancel while waiting, through the confirm popup.
    @Test
    public void cancelWhileWaiting() {
        stub("accept");
        WaitCarActivity a = waitCar("3");
        // The head-right button opens a confirm popup that warns of the cancellation fee before
        // anything is cancelled.
        click(a, R.id.head_right);
        assertEquals("取消订单会产生10%的违约金", popupText(R.id.tv_tip2));
        tapPopup();
        TestEnv.await(a::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // A confirmed cancellation sets trip state "4".
        assertEquals("4", server("getOrderDetailInfo", "trip_state"));
    }

    // The driver's and the car's details.
    @Test
    public void carDetails() {
        stub("accept");
        WaitCarActivity a = waitCar("3");
        click(a, R.id.tv_car_msg);
        // The car screen is opened from the intent the wait screen started, as the system would
        // open it.
        CarMsgActivity car = start(CarMsgActivity.class, shadowOf(a).getNextStartedActivity());
        TestEnv.await(() -> text(car, R.id.tv_plate_number).length() > 0);
        assertEquals("车辆详情", text(car, R.id.tv_title));
        assertEquals(server("queryDriver", "car_num"), text(car, R.id.tv_plate_number));
        // The route distance shows the driver's trip_num with a "km" suffix.
        assertEquals(server("queryDriver", "trip_num") + "km", text(car, R.id.tv_route_km));
        assertEquals(2, ((ListView) car.findViewById(R.id.lv_car_img)).getAdapter().getCount());
        // Closed before its reply comes, the screen is left alone by it.
        Robolectric.buildActivity(CarMsgActivity.class, car.getIntent()).create().destroy();
        TestEnv.settle();
    }

    // Call the driver.
    @Test
    public void callDriver() {
        stub("accept");
        WaitCarActivity a = waitCar("3");
        click(a, R.id.iv_call);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // The driver is called through the dialer, using the driver's phone from the order detail.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + server("getOrderDetailInfo", "phone"), dial.getDataString());
    }

    // A refused detail (token used elsewhere) logs out; calling then has no number.
    @Test
    public void staleTokenWhileWaiting() {
        stub("accept");
        // The server does not accept this token, so the first detail request is refused.
        AppConfig.getInstance().putString("token", "stale");
        WaitCarActivity a = start(WaitCarActivity.class, WaitCarActivity.getCallIntent(RuntimeEnvironment.getApplication(), order[0], order[1], "3"));
        // is_login reads true by default, so this waits until the logout has stored false.
        TestEnv.await(() -> !AppConfig.getInstance().getBoolean("is_login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The logout starts the login screen first and then the map.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.iv_call);
        // With no details loaded there is no phone number, so calling shows a network error and
        // starts no dialer.
        assertEquals("网络出错，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // The trip in service until the driver ends it (push 4).
    @Test
    public void followTripUntilEnd() {
        stub("accept", "start");
        InServiceActivity a = start(InServiceActivity.class, InServiceActivity.getCallIntent(RuntimeEnvironment.getApplication(), order[0], order[1]));
        BaiduMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        // The screen is ready once the driver's name and all three overlays are in.
        TestEnv.await(() -> text(a, R.id.tv_driver_name).length() > 0 && map.getOverlays().size() == 3);
        assertEquals("服务中", text(a, R.id.tv_title));
        assertEquals(31.2, ((Marker) map.getOverlays().get(1)).getPosition().latitude, 1e-9);
        Polyline line = (Polyline) map.getOverlays().get(2);
        // In service the line is blue, and its second point shares the second marker's latitude of
        // 31.2.
        assertEquals(a.getResources().getColor(R.color.blue), line.getColor());
        assertEquals(31.2, line.getPoints().get(1).latitude, 1e-9);
        assertTrue(Integer.parseInt(text(a, R.id.tv_remain_minute)) > 0);

        // The end step's reply is pushed as the notification that the driver ended the trip.
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, TestEnv.call("/stub/end", "order_id", order[0]));
        assertEquals("司机结束行程", SpeechSynthesizer.lastSpoken());
        assertEquals("您已到达目的地，", popupText(R.id.tv_tip1));
        tapPopup();
        // Tapping the popup finishes the screen at once and opens the cost screen with the order
        // number.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order[1], next.getStringExtra("orderNum"));
    }

    // The fare of the ended trip, confirmed paid.
    @Test
    public void costAndConfirmPaid() {
        stub("accept", "start");
        // Ends the trip with a fare of 35.5, which the screen shows with two decimals as "35.50".
        TestEnv.call("/stub/end", "order_id", order[0], "fare", "35.5");
        CostDetailActivity a = start(CostDetailActivity.class, CostDetailActivity.getCallIntent(RuntimeEnvironment.getApplication(), order[0], order[1]));
        TestEnv.await(() -> text(a, R.id.tv_cost).length() > 0);
        assertEquals("35.50", text(a, R.id.tv_cost));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_evaluate).getVisibility());
        // The voucher picked while the fare shows is sent with the confirmation and used up.
        EnableVoucherActivity v = start(EnableVoucherActivity.class, EnableVoucherActivity.getCallIntnet(a, "35.50"));
        ListView vouchers = v.findViewById(R.id.lv_voucher);
        TestEnv.await(() -> vouchers.getAdapter().getCount() == 2);
        // The server's two vouchers may come in either order, so the index of the one worth "10"
        // is looked up.
        int ten = ((VoucherBean.DataBean) vouchers.getAdapter().getItem(0)).getCouponMoney().equals("10") ? 0 : 1;
        // A null view is enough because only the position is used; the cost screen's text changes
        // at once, 35.5 minus 10 giving 25.5.
        vouchers.performItemClick(null, ten, ten);
        assertEquals("实际支付25.5元", text(a, R.id.tv_after_count_price));
        click(a, R.id.btn_pay);
        // Paying hides the pay section and shows the rating section.
        TestEnv.await(() -> a.findViewById(R.id.layout_evaluate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.layout_pay).getVisibility());
        assertEquals("1", server("costDetails", "pay_state"));
        // Afterwards the used voucher is gone from the user's cards.
        assertFalse(TestEnv.call("/Home/User/UserCard", "u_id", uid, "token", AppConfig.getInstance().getString("token", ""))
                .contains("\"coupon_money\":\"10\""));
    }

    // Rate the driver (no stars is refused first).
    @Test
    public void rateDriver() {
        // The order is ended and paid before the screen opens, so the screen shows the rating
        // section.
        stub("accept", "start", "end", "paid");
        CostDetailActivity a = start(CostDetailActivity.class, CostDetailActivity.getCallIntent(RuntimeEnvironment.getApplication(), order[0], order[1]));
        TestEnv.await(() -> a.findViewById(R.id.layout_evaluate).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_evaluate);
        // With no stars set, the rating is refused with a toast.
        assertEquals("求评价", ShadowToast.getTextOfLatestToast());

        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        GridView tabs = a.findViewById(R.id.gv_tab);
        // The tabs appear after a rating is set, and the grid holds four of them.
        TestEnv.await(() -> tabs.getChildCount() == 4);
        tabs.performItemClick(null, 2, 2);
        ((TextView) a.findViewById(R.id.et_evaluate)).setText("准时");
        click(a, R.id.btn_evaluate);
        TestEnv.await(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The server records the passenger's rating by setting evaluation_status_user to "1".
        assertEquals("1", server("costDetails", "evaluation_status_user"));
    }

    // The service started by the map screen keeps the position and posts each fix.
    @Test
    public void locationServiceFeedsTheMap() {
        // The test location service reads its fix from this system property as "lat,lng".
        System.setProperty("freeride.location", "31.2397,121.4998");
        ServiceController<LocationService> service = null;
        try {
            MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            Intent intent = shadowOf(main).getNextStartedService();
            assertEquals(LocationService.class.getName(), intent.getComponent().getClassName());
            service = Robolectric.buildService(LocationService.class, intent).create();
            // Running the main looper delivers the first fix, which fills Constants and the map's
            // start field.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(31.2397, Constants.currentLat, 1e-9);
            assertEquals(121.4998, Constants.currentLon, 1e-9);
            assertFalse(Constants.currentAddress.trim().isEmpty());
            assertEquals(Constants.currentAddress, text(main, R.id.et_start_address));

            // After the property changes and one second passes, a new fix has arrived, so the
            // service reads its position again within that time.
            System.setProperty("freeride.location", "31.2000,121.4400");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(31.2, Constants.currentLat, 1e-9);
        } finally {
            if (service != null) {
                service.destroy();
            }
            // Clears the property and restores the static location fields to the values
            // freshProcess sets, so later tests start with no fix.
            System.clearProperty("freeride.location");
            Constants.currentLat = 0;
            Constants.currentLon = 0;
            Constants.currentCity = " ";
            Constants.currentAddress = " ";
        }
    }
}
