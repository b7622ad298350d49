/*
 * Runs Baidu's location client as a started service, repeating the fix every second, and turns
 * each fix into shared Constants fields plus an EventBus LatLng event for any subscriber.
 */
package com.lanritor.freeride.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.lanritor.freeride.util.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps locating while the map screen lives. Each fix first updates Constants, then is posted on
 * EventBus as a LatLng; subscribers read the start point from Constants.
 */
public class LocationService extends Service {
    /**
     * Created in onCreate and stopped in onDestroy; it owns the repeating location requests.
     */
    private LocationClient mLocationClient;

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Latitude and longitude arrive in the bd09ll system chosen in onCreate.
            Constants.currentLat = location.getLatitude();
            Constants.currentLon = location.getLongitude();
            Constants.currentCity = location.getCity();
            Constants.currentAddress = location.getDistrict() + location.getStreet();
            EventBus.getDefault().post(new LatLng(Constants.currentLat, Constants.currentLon));
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A span of 1000 ms makes the client repeat the fix every second instead of locating once.
        option.setScanSpan(1000);
        // Address details are requested so that getCity, getDistrict and getStreet in the listener
        // can carry values.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // The listener is removed before stopping, so no late fix writes Constants after the
        // service is gone.
        mLocationClient.unRegisterLocationListener(mListener);
        mLocationClient.stop();
        super.onDestroy();
    }
}
