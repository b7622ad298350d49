// Not part of the Baidu SDK: the shared place list (/stub_places.json) behind the search and location stand-ins.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StubPlaces {
    private static List<JSONObject> places;

    public static synchronized List<JSONObject> all() {
        if (places == null) {
            try (InputStream in = StubPlaces.class.getResourceAsStream("/stub_places.json")) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buf.write(chunk, 0, n);
                }
                JSONArray array = new JSONArray(buf.toString("UTF-8"));
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
                places = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("stub_places.json", e);
            }
        }
        return places;
    }

    // null for a place without a point (a region name that only the suggestion search names).
    public static LatLng location(JSONObject place) {
        return place.has("lat") ? new LatLng(place.optDouble("lat"), place.optDouble("lng")) : null;
    }

    // Places with a point, sorted by distance from the point, nearest first.
    public static List<JSONObject> byDistance(final LatLng point) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : all()) {
            if (p.has("lat")) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(distance(point, location(a)), distance(point, location(b)));
            }
        });
        return list;
    }

    // Places whose name contains the keyword; a blank city matches every city.
    public static List<JSONObject> matching(String city, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : all()) {
            boolean inCity = city == null || city.trim().isEmpty() || p.optString("city").startsWith(city.trim());
            if (inCity && p.optString("name").contains(keyword)) {
                list.add(p);
            }
        }
        return list;
    }

    public static PoiInfo toPoiInfo(JSONObject place) {
        PoiInfo info = new PoiInfo();
        info.name = place.optString("name");
        info.address = place.optString("address");
        info.city = place.optString("city");
        info.uid = place.optString("uid");
        info.location = location(place);
        return info;
    }

    // Haversine distance in metres.
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // Search answers always arrive later on the main thread, never inside the request call.
    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
