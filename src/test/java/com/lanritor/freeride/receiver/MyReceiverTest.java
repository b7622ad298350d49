/*
 * Drives the app's JPush receiver with broadcasts built from the stub server's replies, both on
 * receipt and on a tapped notification. Each test first registers and logs in a new passenger and
 * places an order. The driver's steps (accept, driverCancel, arrive, start, end) are posted to
 * /stub/, and each reply's data is handed to TestEnv.push as the push extras. Any screen the
 * receiver starts is checked for its class, orderId and NEW_TASK flag, then built and kept in
 * open. tearDown destroys those screens and runs start then end on the order.
 */
package com.lanritor.freeride.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechSynthesizer;
import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.ui.main.InServiceActivity;
import com.lanritor.freeride.ui.main.WaitCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The JPush broadcast for each jpush_type, on receipt and on a tapped notification. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * Counts up once per setUp, so each test registers a phone not yet used: the third count gives
     * 1375300 plus 0003, that is 13753000003.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers built by open(), so that tearDown can destroy them and no screen outlives its
     * test.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    /**
     * order[0] is the order_id and order[1] the order_number, both as returned by placeOrder.
     */
    private String[] order;

    @Before
    public void setUp() {
        // Makes sure the stub server runs and the service addresses point at it before anything
        // talks to the server.
        TestEnv.server();
        TestEnv.loginNewUser("1375300" + String.format("%04d", PHONES.incrementAndGet()));
        // Must follow the login: placeOrder takes u_id and token from what loginNewUser stored in
        // AppConfig.
        order = TestEnv.placeOrder();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : open) {
            c.destroy();
        }
        // The replies are thrown away, so whatever state a test left the order in, these two steps
        // run the same way.
        driver("start");
        driver("end"); // frees the order's driver; refused when none holds it
    }

    /** The driver's step on the server; its reply is the push. */
    private String driver(String step) {
        // Posting the order_id both moves the order on the server and returns the JSON whose data
        // object becomes the push, so each call here can change the order's state.
        return TestEnv.call("/stub/" + step, "order_id", order[0]);
    }

    /** The screen the receiver asked for, started as the system would (focus included). */
    private <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each open() consumes one
        // started screen, while peekNextStartedActivity leaves it in place.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(order[0], intent.getStringExtra("orderId"));
        // assertEquals compares the whole flags value, so no flag other than NEW_TASK may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // setup() runs create, start and resume; windowFocusChanged(true) then gives the window
        // focus, as a real start would.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        open.add(c);
        return c.get();
    }

    private static String popupTip() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return ((TextView) p.getContentView().findViewById(R.id.tv_tip1)).getText().toString();
    }

    // Received: 1 opens the waiting screen, 2 closes it (3 and 4 are run in RideTest.boardWhenDriverArrives and followTripUntilEnd).
    @Test
    public void receivedPushes() {
        // On receipt the start intent is only peeked, so that open() below can still consume it.
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, driver("accept"));
        assertEquals("订单被接", SpeechSynthesizer.lastSpoken());
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals("1", intent.getStringExtra("JPUSH_TYPE"));
        // 7 is the notification id that TestEnv.push puts in; the receiver passes it on as
        // NOTIFICATIONID.
        assertEquals(7, intent.getIntExtra("NOTIFICATIONID", -1));
        WaitCarActivity wait = open(WaitCarActivity.class);
        // The driver's name is loaded over HTTP after the screen opens, so the test polls until
        // the name view is no longer empty.
        TestEnv.await(() -> ((TextView) wait.findViewById(R.id.tv_driver_name)).length() > 0);

        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, driver("driverCancel"));
        assertEquals("司机取消订单", SpeechSynthesizer.lastSpoken());
        assertTrue(wait.isFinishing());
    }

    // Tapped: 1 and 3 open the waiting screen (3 with the boarding prompt), 4 the trip with the end
    // prompt; 2 and a push without a known type open nothing.
    @Test
    public void tappedNotifications() {
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_OPENED, driver("accept"));
        // A tapped notification starts the screen without the JPUSH_TYPE extra that a received one
        // carries.
        assertNull(shadowOf(app).peekNextStartedActivity().getStringExtra("JPUSH_TYPE"));
        open(WaitCarActivity.class);
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_OPENED, driver("driverCancel"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Accepts the order again so that a driver holds it before the arrive step.
        driver("accept");
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_OPENED, driver("arrive"));
        open(WaitCarActivity.class);
        assertEquals("司机到达指定地点，", popupTip());

        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_OPENED, driver("start"));
        // A tapped start notification starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        TestEnv.push(JPushInterface.ACTION_NOTIFICATION_OPENED, driver("end"));
        open(InServiceActivity.class);
        assertEquals("您已到达目的地，", popupTip());
    }

    // A notification without extras is received and tapped without effect.
    @Test
    public void pushWithoutExtras() {
        for (String action : new String[]{JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.ACTION_NOTIFICATION_OPENED}) {
            // The intent has no EXTRA_EXTRA, so the receiver gets no push data to read.
            app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
