/*
 * Runs Robolectric tests of the trip list screen with its finished and unfinished tabs. order()
 * places an order through TestEnv and moves it on with /stub/ steps (accept, start, end, paid), so
 * each test starts with trips in known states. myRoutes opens the screen, rows waits for a tab's
 * fragment and its list to reach an expected count, and tap and started check where a row leads.
 * The controller is stopped and restarted whenever the server state changes, because that is how
 * the tests make the screen reload.
 */
package com.lanritor.freeride.ui.myroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.bean.RouteBean;
import com.lanritor.freeride.ui.main.CostDetailActivity;
import com.lanritor.freeride.ui.main.InServiceActivity;
import com.lanritor.freeride.ui.main.WaitCarActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Finished trips, unfinished trips, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * Static counter added to the phone prefix so each test logs in with a new number.
     */
    private static int next = 1000;
    private String uid;
    private String token;

    @Before
    public void setUp() {
        TestEnv.server();
        uid = TestEnv.loginNewUser("1391403" + next++);
        // The token stored by the login, read once here and used by the cancelOrder calls.
        token = AppConfig.getInstance().getString("token", "-1");
    }

    /** Places an order for the logged-in user, then plays the given /stub/ steps on it. */
    private String order(String... steps) throws Exception {
        String id = TestEnv.placeOrder()[0];
        step(id, steps);
        return id;
    }

    /**
     * Each step must answer code 200, so a failed step stops the test here instead of surfacing
     * later in the UI.
     */
    private static void step(String id, String... steps) throws Exception {
        for (String step : steps) {
            assertEquals(200, new JSONObject(TestEnv.call("/stub/" + step, "order_id", id)).getInt("code"));
        }
    }

    /**
     * Waits first for a fragment of that class to be attached, then for its list to have an
     * adapter with exactly count rows; a count of 0 waits for the list to empty.
     */
    private static ListView rows(ActivityController<MyRouteActivity> c, Class<? extends Fragment> tab, int count) {
        TestEnv.await(() -> c.get().getSupportFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        Fragment f = c.get().getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        ListView list = f.getView().findViewById(R.id.lv_route);
        TestEnv.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Clicks the row through the list so the screen's item click listener runs, and returns the
     * row so its label can be read.
     */
    private static View tap(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        return row;
    }

    private static String flag(View row) {
        return ((TextView) row.findViewById(R.id.tv_flag)).getText().toString();
    }

    private static Intent started(ActivityController<MyRouteActivity> c, Class<?> screen) {
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ActivityController<MyRouteActivity> myRoutes(String flag) {
        // A null flag shows the finished tab first in these tests, and "no" shows the unfinished
        // tab.
        Intent intent = MyRouteActivity.getCallIntent(RuntimeEnvironment.getApplication()).putExtra("flag", flag);
        return Robolectric.buildActivity(MyRouteActivity.class, intent).setup();
    }

    @Test
    public void finishedTripsShowTheirStateAndOpenTheCostDetail() throws Exception {
        // A trip taken through payment counts as finished and shows as not yet rated.
        String done = order("accept", "start", "end", "paid");
        ActivityController<MyRouteActivity> c = myRoutes(null);
        ListView list = rows(c, RouteFragment.class, 1);
        // Cancels an accepted trip so the finished tab gets a second row; the restart below makes
        // the screen load it.
        TestEnv.call("/Home/User/cancelOrder", "u_id", uid, "token", token, "order_id", order("accept"));
        c.pause().stop().restart().start().resume();
        list = rows(c, RouteFragment.class, 2);
        // The newest trip comes first: the cancelled one is row 0 and tapping it starts nothing,
        // while the paid trip at row 1 opens its cost detail with its order id.
        assertEquals("已取消", flag(tap(list, 0)));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertEquals("未评价", flag(tap(list, 1)));
        assertEquals(done, started(c, CostDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void tripsLoadPageByPage() throws Exception {
        // 21 cancelled trips plus one open one: the finished tab shows 10 rows first, and TestEnv
        // checks that the next page still loads after a failed pull-up.
        for (int i = 0; i < 21; i++) {
            TestEnv.call("/Home/User/cancelOrder", "u_id", uid, "token", token, "order_id", order());
        }
        String open = order();
        ActivityController<MyRouteActivity> c = myRoutes(null);
        ListView list = rows(c, RouteFragment.class, 10);
        TestEnv.secondPageAfterAFailedPullUp((View) list.getParent(), list, "checkOrderStatus");
        // After a failed pull-up, the unfinished tab still refreshes.
        View unfinished = (View) rows(c, RouteUnFragment.class, 1).getParent();
        TestEnv.failedPullUp(unfinished, "checkOrderStatus");
        // Cancelling the open trip and pulling down must leave the unfinished tab empty.
        TestEnv.call("/Home/User/cancelOrder", "u_id", uid, "token", token, "order_id", open);
        TestEnv.pull(unfinished, 1000);
        rows(c, RouteUnFragment.class, 0);
    }

    /** Reloads the unfinished tab as on coming back to the screen, and taps its row once it has this state. */
    private static View tapUnfinished(ActivityController<MyRouteActivity> c, String state) {
        // The full stop and restart cycle makes the tab reload, and the wait on the trip state
        // keeps the test from tapping a row left from the previous load.
        c.pause().stop().restart().start().resume();
        ListView list = rows(c, RouteUnFragment.class, 1);
        TestEnv.await(() -> ((RouteBean.DataBean) list.getAdapter().getItem(0)).getTripState().equals(state));
        return tap(list, 0);
    }

    @Test
    public void unfinishedTripContinuesOnTheScreenOfItsState() throws Exception {
        String id = order();
        ActivityController<MyRouteActivity> c = myRoutes("no");
        // With no driver yet, the row reads unfinished and a tap only shows a toast.
        assertEquals("未完成", flag(tap(rows(c, RouteUnFragment.class, 1), 0)));
        assertEquals("还没有司机接单哦", ShadowToast.getTextOfLatestToast());
        step(id, "accept");
        // The tests map states to screens: accepted is 3 and opens WaitCarActivity, started is 1
        // and opens InServiceActivity, ended is 2 and opens CostDetailActivity.
        tapUnfinished(c, "3");
        assertEquals("3", started(c, WaitCarActivity.class).getStringExtra("tripState"));
        step(id, "start");
        tapUnfinished(c, "1");
        assertEquals(id, started(c, InServiceActivity.class).getStringExtra("orderId"));
        step(id, "end");
        tapUnfinished(c, "2");
        assertEquals(id, started(c, CostDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void cancellingAStartedTripWarnsOfThePenalty() throws Exception {
        // An accepted trip means a driver is on the way, so cancelling it warns of the penalty.
        order("accept");
        ActivityController<MyRouteActivity> c = myRoutes("no");
        ListView list = rows(c, RouteUnFragment.class, 1);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_cancel).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("司机已经出发！", ((TextView) popup.findViewById(R.id.tv_tip1)).getText().toString());
        assertEquals("取消订单会产生10%的违约金", ((TextView) popup.findViewById(R.id.tv_tip2)).getText().toString());
        // Confirming in the popup cancels the trip: the tab empties and a toast confirms it.
        popup.findViewById(R.id.tv_sure).performClick();
        rows(c, RouteUnFragment.class, 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }
}
