// Stand-in for the Baidu search SDK's RoutePlanSearch: one straight-line driving route at an average 30 km/h.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.StubPlaces;

import java.util.Collections;

public class RoutePlanSearch {
    private static final double METRES_PER_SECOND = 30 / 3.6;

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final LatLng from = option.from.getLocation();
        final LatLng to = option.to.getLocation();
        StubPlaces.onMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Unlike the SDK, which plans along roads, the route is the straight-line
                // distance; for example, 10000 m gives 10000 / (30 / 3.6) = 1200 s.
                double metres = StubPlaces.distance(from, to);
                DrivingRouteLine line = new DrivingRouteLine();
                line.setStarting(RouteNode.location(from));
                line.setTerminal(RouteNode.location(to));
                line.setDistance((int) Math.round(metres));
                line.setDuration((int) Math.round(metres / METRES_PER_SECOND));
                DrivingRouteResult result = new DrivingRouteResult();
                result.routeLines = Collections.singletonList(line);
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
