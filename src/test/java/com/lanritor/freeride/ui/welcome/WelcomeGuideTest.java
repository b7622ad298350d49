/*
 * Checks the app's start-up path under Robolectric. The KEY_IS_FIRST flag in AppConfig decides
 * whether the launch screen opens the guide or, after a delay, the main screen, and the guide's
 * skip clears the flag and opens the main screen. The second test then follows the main screen
 * into the LocationService it starts. It checks that the position the service writes to Constants
 * is where the map is centred and where a marker sits, and that the head-left button opens the
 * drawer. Each test starts the TestEnv server and zeroes the shared position first.
 */
package com.lanritor.freeride.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.ui.service.LocationService;
import com.lanritor.freeride.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Launch, the first-run guide, and the guide's skip bringing up the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideTest {

    @Before
    public void setUp() {
        TestEnv.server();
        // Constants holds the position statically, so zeroing it lets the later currentLat != 0
        // check show that the position was written during this test.
        Constants.currentLat = 0;
        Constants.currentLon = 0;
    }

    @Test
    public void launchGoesToGuideFirstThenToMainAfterTwoSeconds() {
        // On a first run, the launch screen opens the guide and is already finishing when setup()
        // returns.
        AppConfig.getInstance().putBoolean("KEY_IS_FIRST", true);
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // A later launch without network: the toast, and the main screen still opens after 2 s.
        AppConfig.getInstance().putBoolean("KEY_IS_FIRST", false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launch screen shows its toast during setup and still goes on
        // to the main screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        // Waits for the delayed finish rather than checking it at once.
        TestEnv.await(later::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideShowsServerPagesAndSkipOpensMainScreen() {
        AppConfig.getInstance().putBoolean("KEY_IS_FIRST", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The adlist pages, each with Glide's image on screen.
        TestEnv.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // Three pages, one for each entry the server returned.
        assertEquals(3, pager.getAdapter().getCount());

        guide.findViewById(R.id.tv_jump).performClick();
        // The default is true, so this passes only if skip stored false.
        assertFalse(AppConfig.getInstance().getBoolean("KEY_IS_FIRST", true));
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // The main screen: the map stand-in, the drawer, and the position of the location stand-in
        // reached through the LocationService the screen starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Robolectric records a started service without running it, so the test creates
        // LocationService itself from the recorded intent.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create();
        BaiduMap map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        // Waits until the map has been given a centre.
        TestEnv.await(() -> map.getMapStatus().target != null);
        assertTrue(Constants.currentLat != 0);
        // An exact match to 1e-9: the map is centred on the very position stored in Constants.
        assertEquals(Constants.currentLat, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(Constants.currentLon, map.getMapStatus().target.longitude, 1e-9);
        boolean marker = false;
        for (Overlay o : map.getOverlays()) {
            // The |= keeps the flag true once any marker at exactly that position is found; other
            // overlays are skipped.
            marker |= o instanceof Marker && ((Marker) o).getPosition().latitude == Constants.currentLat
                    && ((Marker) o).getPosition().longitude == Constants.currentLon;
        }
        assertTrue(marker);
        TestEnv.click(main.findViewById(R.id.head_left));
        // The drawer slides in over the frames a phone would draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    }
}
