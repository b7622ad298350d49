// Stand-in for the Baidu location SDK's LocationClient: fixes at the "freeride.location" property point ("lat,lng", default People's Square, Shanghai) with the nearest stub place's address, posted on the main thread every scan span ms until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.StubPlaces;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan > 0) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(fix);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    private static BDLocation currentLocation() {
        String[] latLng = System.getProperty("freeride.location", "31.230416,121.473701").split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(latLng[0].trim());
        location.longitude = Double.parseDouble(latLng[1].trim());
        // The address is that of the nearest stub place.
        JSONObject place = StubPlaces.byDistance(new LatLng(location.latitude, location.longitude)).get(0);
        // Province gets the place's city value, unlike the real SDK, which reports the province
        // itself.
        location.province = place.optString("city");
        location.city = place.optString("city");
        location.district = place.optString("district");
        location.street = place.optString("street");
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.locType = BDLocation.TypeNetWorkLocation;
        // Every fix is a network fix with a 40 m radius, whatever the options ask for.
        location.radius = 40f;
        return location;
    }
}
