package com.lanritor.freeride;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the server replacement once per sandbox and points the app's Constance at it, and waits
 * for replies that come back through the main looper.
 */
public final class TestEnv {
    private static StubServer server;

    private TestEnv() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            String base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("freeride.service", base + "Home/");
            System.setProperty("freeride.service_img", base);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies in flight arrive, then runs what they posted. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Calls a path of the server replacement (for instance the other parties' /stub/ calls). */
    public static String call(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a new passenger through the server (code, register) and logs in over HTTP, storing
     * id, token and is_login in AppConfig as LoginActivity does. Password "123456"; returns the u_id.
     */
    public static String loginNewUser(String phone) {
        try {
            call("/Home/login/sendPhoneCode", "phone", phone, "product", "注册");
            String code = new org.json.JSONObject(call("/stub/lastCode", "phone", phone)).getString("data");
            call("/Home/login/PassengerRegist", "phone", phone, "pwd", "123456", "pwd2", "123456", "code", code, "u_id", "");
            org.json.JSONObject data = new org.json.JSONObject(call("/Home/login/PassengerCheckLogin",
                    "phone", phone, "pwd", "123456")).getJSONObject("data");
            com.lanritor.freeride.app.AppConfig config = com.lanritor.freeride.app.AppConfig.getInstance();
            config.putString("id", data.getString("u_id"));
            config.putBoolean("is_login", true);
            config.putString("token", data.getString("token"));
            return data.getString("u_id");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Places an order for the logged-in user (id/token from AppConfig) as NowCallCarActivity.publishRoute
     * does: from (31.26, 121.50) "陆家嘴" to (31.20, 121.44) "徐家汇", 2 seats, starting now, with the
     * extra fields given (for instance "appointment", "1" for a booking). Returns {order_id, order_number}.
     */
    public static String[] placeOrder(String... extra) {
        try {
            com.lanritor.freeride.app.AppConfig config = com.lanritor.freeride.app.AppConfig.getInstance();
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
            java.util.List<String> fields = new java.util.ArrayList<>(java.util.Arrays.asList("u_id", config.getString("id", "-1"),
                    "token", config.getString("token", "-1"), "start_add_latitude", "31.26", "start_add_longitude", "121.5",
                    "end_add_latitude", "31.2", "end_add_longitude", "121.44", "order_start_add", "陆家嘴",
                    "order_end_add", "徐家汇", "count_num", "2", "ride_type", "1", "order_start_time", now,
                    "is_insurance", "1", "order_type", "1"));
            fields.addAll(java.util.Arrays.asList(extra));
            org.json.JSONObject data = new org.json.JSONObject(call("/Home/Order/place", fields.toArray(new String[0])))
                    .getJSONObject("data");
            return new String[]{data.getString("order_id"), data.getString("order_number")};
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hands a /stub/ reply's data (the push extras) to the app as the JPush broadcast with the given
     * action (JPushInterface.ACTION_NOTIFICATION_RECEIVED or _OPENED), then runs the main looper.
     */
    public static void push(String action, String stubReply) {
        try {
            android.content.Intent intent = new android.content.Intent(action);
            intent.putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA,
                    new org.json.JSONObject(stubReply).getJSONObject("data").toString());
            intent.putExtra(cn.jpush.android.api.JPushInterface.EXTRA_NOTIFICATION_ID, 7);
            org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view and runs the main looper. ButterKnife's click listeners ignore a click until a
     * post from the previous one has run; a test that ends before that leaves them off, so this
     * turns them back on first.
     */
    public static void click(android.view.View v) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on a pull view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void pull(android.view.View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 500, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, 500 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    /** A pull-up while nothing answers at the list's address (a field of Constance), until it has failed. */
    public static void failedPullUp(android.view.View pullView, String constanceField) {
        try {
            java.lang.reflect.Field f = com.lanritor.freeride.util.Constance.class.getField(constanceField);
            String url = (String) f.get(null);
            f.set(null, "http://127.0.0.1:1/");
            try {
                pull(pullView, -1000);
                settle();
            } finally {
                f.set(null, url);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A list of more than 20 rows shows its first page of 10; scrolled to its end, after a failed
     * pull-up, the next one appends the second page.
     */
    public static void secondPageAfterAFailedPullUp(android.view.View pullView, android.widget.ListView list, String constanceField) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        failedPullUp(pullView, constanceField);
        pull(pullView, -1000);
        await(() -> list.getAdapter().getCount() == 20);
    }
}
