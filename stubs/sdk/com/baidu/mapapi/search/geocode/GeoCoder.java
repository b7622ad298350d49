// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding answers with the nearest place of /stub_places.json.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StubPlaces;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    // The answer goes to whichever listener is set when it arrives on the main thread.
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        StubPlaces.onMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                List<JSONObject> places = StubPlaces.byDistance(point);
                // Unlike the SDK, which asks a server, the address comes from the nearest entry of
                // the bundled place list, and the POI list holds every place that has a point,
                // nearest first.
                JSONObject nearest = places.get(0);
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
                // The province gets the city string here, where the SDK would report the real
                // province.
                detail.province = nearest.optString("city");
                detail.city = nearest.optString("city");
                detail.district = nearest.optString("district");
                detail.street = nearest.optString("street");
                detail.streetNumber = nearest.optString("streetNumber");
                result.address = detail.city + detail.district + nearest.optString("address");
                result.addressDetail = detail;
                result.location = point;
                List<PoiInfo> pois = new ArrayList<>();
                for (JSONObject p : places) {
                    pois.add(StubPlaces.toPoiInfo(p));
                }
                result.poiList = pois;
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
