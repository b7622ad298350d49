/*
 * Tests the main map screen through Robolectric against the test server from TestEnv. It covers
 * the location fix and start address, the nearby drivers drawn on the map and counted in
 * MainActivity.carNum, the place search popup, saved addresses, the offer to resume an unfinished
 * order, the drawer rows, the verification row and the update dialog. freshProcess resets the
 * static location and driver-count fields that MainActivity reads, so each test begins with no fix
 * and nobody logged in; BookCarTest calls it and reuses LAT, LNG, text, toast and searchAndPick.
 * Opened maps are torn down after each test, along with any LocationService built by locate.
 */
package com.lanritor.freeride.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.help.HelpActivity;
import com.lanritor.freeride.ui.invite.InviteGiftActivity;
import com.lanritor.freeride.ui.login.LoginActivity;
import com.lanritor.freeride.ui.money.PayOrderActivity;
import com.lanritor.freeride.ui.money.WalletActivity;
import com.lanritor.freeride.ui.msg.MsgActivity;
import com.lanritor.freeride.ui.mymsg.EditMsgActivity;
import com.lanritor.freeride.ui.myroute.MyRouteActivity;
import com.lanritor.freeride.ui.service.LocationService;
import com.lanritor.freeride.ui.setting.IdentificationActivity;
import com.lanritor.freeride.ui.setting.SelectAlwaysActivity;
import com.lanritor.freeride.ui.setting.SettingActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freeride.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freeride.util.Constants;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main map screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {
    /**
     * The position the test location service reports; locate waits for a marker exactly here, and
     * other tests use it as a known start.
     */
    static final double LAT = 31.230416, LNG = 121.473701;
    /**
     * Incremented on each login and never reset, so every test gets a new phone; the first is
     * "15931010000".
     */
    private static int next = 100;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ServiceController<LocationService> service;

    @Before
    public void setUp() {
        freshProcess();
    }

    /** The server is up and the app is as in a fresh process: no fix yet, nobody logged in. */
    static void freshProcess() {
        TestEnv.server();
        // Zero coordinates mean no fix yet; the map's first driver query goes out with them.
        Constants.currentLat = 0;
        Constants.currentLon = 0;
        Constants.currentCity = " ";
        Constants.currentAddress = " ";
        // -1 means no count yet, so a wait for carNum == 0 is met only once a driver query has
        // actually answered.
        MainActivity.carNum = -1;
        AppConfig.getInstance().clear();
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().clear();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Kept from the last login so that verificationRowOpensTheScreenOfTheState can log the same
     * phone in again elsewhere.
     */
    static String phone;

    static String login() {
        phone = "159310" + next++ + "00";
        return TestEnv.loginNewUser(phone);
    }

    /**
     * The token stored by the last login, or "-1" when none is stored.
     */
    static String token() {
        return AppConfig.getInstance().getString("token", "-1");
    }

    private MainActivity openMap() {
        // Builds without an intent and runs the activity through create, start and resume; the
        // controller is recorded for tearDown.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    /** Starts the service the map asked for, as the system would, and waits for the first fix. */
    private void locate(MainActivity m) {
        // MainActivity asks for the service on startup and Robolectric only records that request;
        // this call consumes it, so locate works once per opened map.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(LocationService.class, started).create();
        // The fix counts as arrived only once the marker for the own position is drawn at LAT,
        // LNG.
        TestEnv.await(() -> hasMarkerAt(map(m), LAT, LNG));
    }

    static BaiduMap map(Activity m) {
        return ((MapView) m.findViewById(R.id.mapView)).getMap();
    }

    static boolean hasMarkerAt(BaiduMap map, double lat, double lng) {
        // Compares coordinates with ==, so a marker counts only if its position equals the given
        // doubles exactly; a driver at "31.2" parsed from JSON matches 31.2.
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getPosition().latitude == lat
                    && ((Marker) o).getPosition().longitude == lng) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Toasts shown from posted work appear only after the main looper has run; without this
        // the latest toast could still be an earlier one. Returns null if no toast has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static String nextScreen(Activity a) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // screens in order and give null once none is left.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Opens the place search of a field, types the keyword and taps the suggestion of that name. */
    static void searchAndPick(Activity m, int field, String keyword, String name) {
        TestEnv.click(m.findViewById(field));
        // The search popup is taken as the latest popup window the application has shown, so it
        // must be the one the click just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_key_word)).setText(keyword);
        ListView list = popup.findViewById(R.id.lv_suggesst);
        // Suggestions arrive asynchronously; the adapter is null or empty until the first reply.
        TestEnv.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only an exact key match is tapped, and the view passed to performItemClick is built
            // by the adapter as the list would show it.
            if (name.equals(((SuggestionResult.SuggestionInfo) list.getAdapter().getItem(i)).key)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Fails the test when the answered suggestions lack the wanted name.
        throw new AssertionError("no suggestion " + name);
    }

    @Test
    public void mapShowsMyPositionAndStartsThere() {
        MainActivity m = openMap();
        locate(m);
        assertEquals("黄浦区人民大道", text(m, R.id.et_start_address));
        // The camera centres on the fix at zoom level 15.
        assertEquals(LAT, map(m).getMapStatus().target.latitude, 0);
        assertEquals(15f, map(m).getMapStatus().zoom, 0);
    }

    @Test
    public void nearbyOnlineDriversAreDrawnAndCounted() throws Exception {
        MainActivity m = openMap();
        locate(m);
        // Queried directly to learn which drivers the server holds near the start; only those with
        // online "1" should be counted and drawn.
        JSONArray near = new JSONObject(TestEnv.call("/Home/login/getnearbydriver", "lat", "" + LAT, "lng", "" + LNG))
                .getJSONArray("data");
        List<JSONObject> online = new ArrayList<>();
        for (int i = 0; i < near.length(); i++) {
            if ("1".equals(near.getJSONObject(i).getString("online"))) {
                online.add(near.getJSONObject(i));
            }
        }
        // The first query went out before the fix (around 0,0); the 2 s poll asks around the start.
        TestEnv.await(() -> MainActivity.carNum == 0);
        // Advances the main looper by the poll period, so the next query goes out around the fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEnv.await(() -> MainActivity.carNum == online.size());
        for (JSONObject d : online) {
            assertTrue(hasMarkerAt(map(m), d.getDouble("lat"), d.getDouble("lng")));
        }

        try {
            // A driver going off line leaves the count; all of them out of reach leave the map.
            TestEnv.call("/stub/driver", "driver_id", online.get(0).getString("u_id"), "online", "0");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestEnv.await(() -> MainActivity.carNum == online.size() - 1);
            // Moving every nearby driver to 39.9, 116.4 puts them all beyond the query's reach, so
            // the count drops to zero.
            for (int i = 0; i < near.length(); i++) {
                TestEnv.call("/stub/driver", "driver_id", near.getJSONObject(i).getString("u_id"), "lat", "39.9", "lng", "116.4");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestEnv.await(() -> MainActivity.carNum == 0);
            // Lets the map redraw after the count change before checking that the markers are
            // gone; online.get(1) needs at least two online drivers near the start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(hasMarkerAt(map(m), online.get(1).getDouble("lat"), online.get(1).getDouble("lng")));
        } finally {
            // Restores each driver's position and online flag as first read, so later tests see
            // the server unchanged even when an assertion above failed.
            for (int i = 0; i < near.length(); i++) {
                JSONObject d = near.getJSONObject(i);
                TestEnv.call("/stub/driver", "driver_id", d.getString("u_id"), "lat", d.getString("lat"),
                        "lng", d.getString("lng"), "online", d.getString("online"));
            }
        }
    }

    @Test
    public void nearbyDriversAreAskedForAgainWhenTheFixComesLate() {
        MainActivity m = openMap();
        // There is no locate here, so the first query goes out without a fix and answers zero.
        TestEnv.await(() -> MainActivity.carNum == 0);
        // The first poll finds no fix yet; the next ones ask around the start once it is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Lets the poll that found no fix finish before the fix arrives.
        TestEnv.settle();
        locate(m);
        // The first poll after the fix asks around the start and finds drivers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEnv.await(() -> MainActivity.carNum > 0);
    }

    @Test
    public void clearedSearchDropsTheSuggestionsStillOnTheirWay() {
        MainActivity m = openMap();
        locate(m);
        TestEnv.click(m.findViewById(R.id.et_end_address));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText key = popup.findViewById(R.id.et_key_word);
        ListView list = popup.findViewById(R.id.lv_suggesst);
        // The first keyword's suggestions are awaited, so the list is visible before the field
        // changes.
        key.setText("人民");
        TestEnv.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0);
        // The keyword is changed and then cleared with no idling in between; settle lets any reply
        // still due arrive, and the list must stay hidden.
        key.setText("外滩");
        key.setText("");
        TestEnv.settle();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void placeSearchSetsStartAndEnd() {
        MainActivity m = openMap();
        locate(m);
        // Each pick replaces the field's text with the name of the chosen suggestion.
        searchAndPick(m, R.id.et_start_address, "人民", "人民广场");
        assertEquals("人民广场", text(m, R.id.et_start_address));
        searchAndPick(m, R.id.et_end_address, "外滩", "外滩");
        assertEquals("外滩", text(m, R.id.et_end_address));
        // With both ends set, the map's bounds reach the end's latitude of 31.240036 at the
        // north-east corner, and the start lies further south.
        assertEquals(31.240036, map(m).getMapStatus().bound.northeast.latitude, 0);
        // A district is named by the address at its point; a city without a point is refused.
        searchAndPick(m, R.id.et_start_address, "长宁", "长宁区");
        TestEnv.await(() -> text(m, R.id.et_start_address).equals("上海市长宁区"));
        searchAndPick(m, R.id.et_end_address, "上海", "上海市");
        assertEquals("坐标获取失败，请您选择列表中其他地点", toast());

        // The current-location row, the empty search and the city list.
        TestEnv.click(m.findViewById(R.id.et_start_address));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = window.getContentView();
        // A search with an empty keyword is refused with a toast.
        TestEnv.click(popup.findViewById(R.id.iv_search));
        assertEquals("请输入关键字", toast());
        // The city label starts at the fix's city.
        assertEquals("上海市", text(popup, R.id.tv_city));
        TestEnv.click(popup.findViewById(R.id.tv_city));
        ListView cities = popup.findViewById(R.id.listview_all_city);
        // Reads the name at position 1 of the city list before tapping it so the label can be
        // compared afterwards; the list needs at least two entries.
        String city = cities.getAdapter().getView(1, null, cities).<TextView>findViewById(R.id.tv_city_name).getText().toString();
        TestEnv.click(cities.getAdapter().getView(1, null, cities));
        assertEquals(city, text(popup, R.id.tv_city));
        // The address area stays visible after the city changes, and its current-location row
        // closes the popup and sets the start.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.l_address).getVisibility());
        TestEnv.click(popup.findViewById(R.id.tv_my_location));
        assertFalse(window.isShowing());
        assertEquals("我的位置", text(m, R.id.et_start_address));
    }

    /**
     * An overload for popup content views, which are not activities.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void savedHomeAddressBecomesTheStart() {
        MainActivity out = openMap();
        TestEnv.click(out.findViewById(R.id.layout_start_star));
        // While logged out, the saved-address button only shows a toast.
        assertEquals("请登陆后设置！", toast());

        String uid = login();
        // The home address is stored on the server before the map opens, so the selection screen
        // loads it.
        TestEnv.call("/Home/userCenter/addAddress", "u_id", uid, "token", token(),
                "home_add", "家", "home_lat", "31.2", "home_lng", "121.4");
        MainActivity m = openMap();
        TestEnv.click(m.findViewById(R.id.layout_start_star));
        ShadowActivity.IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        // The map starts the selection screen for a result with request code 19; the same intent
        // builds that screen and lets receiveResult match the result to the request.
        assertEquals(19, pick.requestCode);
        SelectAlwaysActivity select = Robolectric.buildActivity(SelectAlwaysActivity.class, pick.intent).setup().get();
        TestEnv.await(() -> text(select, R.id.tv_home_add).equals("家"));
        TestEnv.click(select.findViewById(R.id.layout_company_add));
        // With no company address saved, that row only warns.
        assertEquals("您还没有设置公司地址", toast());
        TestEnv.click(select.findViewById(R.id.layout_home_add));
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities on its own; this hands the
        // selection screen's result code and data to the map.
        shadowOf(m).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("家", text(m, R.id.et_start_address));
        assertTrue(hasMarkerAt(map(m), 31.2, 121.4));
    }

    private PopupWindow offeredOrder(MainActivity m) {
        // Waits for the popup instead of checking once, because the map learns of the order from a
        // server reply after it opens.
        TestEnv.await(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && "有未完成订单，是否进入".equals(text(w.getContentView(), R.id.tv_tip1));
        });
        // Returns the latest popup again, which is the one matched above as long as no other popup
        // opened in between.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void unfinishedOrderIsOfferedAndOpensByItsState() throws Exception {
        login();
        // placeOrder returns the order id at index 0 and its order number at index 1.
        String orderId = TestEnv.placeOrder()[0];
        MainActivity m = openMap();
        TestEnv.click(offeredOrder(m).getContentView().findViewById(R.id.tv_sure));
        // Before a driver accepts, confirming shows this toast and opens the route list with flag
        // "no"; the head-right entry and its dot mark the unfinished order.
        assertEquals("抱歉，您的行程还没有司机接单", toast());
        Intent routes = shadowOf(m).getNextStartedActivity();
        assertEquals(MyRouteActivity.class.getName(), routes.getComponent().getClassName());
        assertEquals("no", routes.getStringExtra("flag"));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_head_right).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.iv_right_dot).getVisibility());

        // Once a driver has accepted, confirming opens the wait screen with trip state "3".
        TestEnv.call("/stub/accept", "order_id", orderId);
        try {
            MainActivity again = openMap();
            TestEnv.click(offeredOrder(again).getContentView().findViewById(R.id.tv_sure));
            Intent wait = shadowOf(again).getNextStartedActivity();
            assertEquals(WaitCarActivity.class.getName(), wait.getComponent().getClassName());
            assertEquals(orderId, wait.getStringExtra("orderId"));
            assertEquals("3", wait.getStringExtra("tripState"));
        } finally {
            // Releases the driver again even when the checks above fail.
            TestEnv.call("/stub/driverCancel", "order_id", orderId);
        }

        // Logged out, the map no longer shows the previous user's unfinished order.
        TestEnv.click(m.findViewById(R.id.tv_exit));
        // Pausing and resuming the first map makes it refresh after the logout, which hides the
        // unfinished-order marks.
        opened.get(0).pause().resume();
        assertEquals(View.GONE, m.findViewById(R.id.tv_head_right).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.iv_right_dot).getVisibility());
    }

    @Test
    public void unpaidBookingIsOfferedAgainAtTheCheckout() {
        login();
        // An unpaid booking has appointment "1" and a fixed money, so the checkout's extras can be
        // compared.
        String[] order = TestEnv.placeOrder("appointment", "1", "order_money", "42.00");
        MainActivity m = openMap();
        TestEnv.click(offeredOrder(m).getContentView().findViewById(R.id.tv_sure));
        Intent pay = shadowOf(m).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("42.00", pay.getStringExtra("orderMoney"));
        assertEquals(order[1], pay.getStringExtra("orderNum"));
    }

    @Test
    public void drawerHeaderAndRowsFollowTheLogin() {
        MainActivity out = openMap();
        assertEquals("姓名", text(out, R.id.tv_name));
        assertEquals("登录", text(out, R.id.tv_exit));
        // These rows need a login; each tap while logged out starts the login screen, and
        // nextScreen consumes that intent before the next tap.
        int[] rows = {R.id.icon, R.id.tv_flag, R.id.layout_route, R.id.layout_wallet, R.id.layout_setting,
                R.id.layout_msg, R.id.layout_invite};
        for (int row : rows) {
            TestEnv.click(out.findViewById(row));
            assertEquals(LoginActivity.class.getName(), nextScreen(out));
        }
        TestEnv.click(out.findViewById(R.id.layout_help));
        assertEquals(HelpActivity.class.getName(), nextScreen(out));

        login();
        MainActivity m = openMap();
        // The name shows the phone once the user's data arrives, and phones from login start with
        // "159".
        TestEnv.await(() -> text(m, R.id.tv_name).startsWith("159"));
        assertEquals("退出登录", text(m, R.id.tv_exit));
        // Opens the drawer before its rows are tapped.
        TestEnv.click(m.findViewById(R.id.head_left));
        // Paired index for index with own below.
        Class<?>[] screens = {EditMsgActivity.class, MyRouteActivity.class, WalletActivity.class, SettingActivity.class,
                MsgActivity.class, InviteGiftActivity.class, HelpActivity.class};
        int[] own = {R.id.icon, R.id.layout_route, R.id.layout_wallet, R.id.layout_setting, R.id.layout_msg,
                R.id.layout_invite, R.id.layout_help};
        for (int i = 0; i < own.length; i++) {
            TestEnv.click(m.findViewById(own[i]));
            assertEquals(screens[i].getName(), nextScreen(m));
        }
    }

    @Test
    public void verificationRowOpensTheScreenOfTheState() {
        String uid = login();
        MainActivity m = openMap();
        // A new user has no verification yet, so the row opens the identification screen.
        TestEnv.click(m.findViewById(R.id.tv_flag));
        TestEnv.await(() -> IdentificationActivity.class.getName().equals(nextScreen(m)));
        // A rejected verification opens the rejection screen with the server's reason.
        TestEnv.call("/stub/certify", "u_id", uid, "pass", "0", "reason", "照片模糊");
        TestEnv.click(m.findViewById(R.id.tv_flag));
        TestEnv.await(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent rejected = shadowOf(m).getNextStartedActivity();
        assertEquals(Un2CheckedActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("照片模糊", rejected.getStringExtra("reason"));
        // Without pass or reason the stub approves the verification, and the row opens the checked
        // screen.
        TestEnv.call("/stub/certify", "u_id", uid);
        TestEnv.click(m.findViewById(R.id.tv_flag));
        TestEnv.await(() -> CheckedActivity.class.getName().equals(nextScreen(m)));

        // Logged in elsewhere: the map and the login screen open, no verification screen.
        TestEnv.call("/Home/login/PassengerCheckLogin", "phone", phone, "pwd", "123456");
        // Logging the same phone in again through the server replaces the token this app holds, so
        // the row's next request is refused.
        TestEnv.click(m.findViewById(R.id.tv_flag));
        TestEnv.await(() -> "在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        TestEnv.settle();
        // The forced logout starts the login screen first, then the map, and nothing else.
        assertEquals(LoginActivity.class.getName(), nextScreen(m));
        assertEquals(MainActivity.class.getName(), nextScreen(m));
        assertNull(nextScreen(m));
    }

    @Test
    public void openingTheMapOffersAPublishedRelease() {
        openMap();
        TestEnv.settle();
        // With the server's release at its default, no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Publishing version code 2 makes the next opening of the map offer the update.
        TestEnv.call("/stub/release", "version_code", "2", "version_name", "1.1", "url", "Uploads/app/app-1.1.apk");
        try {
            openMap();
            TestEnv.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
            // The neutral button turns the reminder off.
            TestEnv.click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));

            // "不再提示" outlasts a logout, which clears the app's settings.
            AppConfig.getInstance().clear();
            // Clears Robolectric's record of the earlier dialog, so the null below means no new
            // dialog appeared.
            ShadowAlertDialog.reset();
            openMap();
            TestEnv.settle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Puts the server's release back to version 1 for later tests.
            TestEnv.call("/stub/release", "version_code", "1", "version_name", "1.0", "url", "Uploads/app/app-release.apk");
        }
    }

    @Test
    public void firstBackPressOnlyWarns() {
        MainActivity m = openMap();
        // onKeyDown returns true, so the first back press is consumed.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(toast().startsWith("再按一次退出"));
        assertFalse(m.isFinishing());
    }
}
