package com.lanritor.freeride.util.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One driving route on the map: a marker at its start, one at its end and the route's line.
 * Subclasses choose the icons and the line colour; a marker whose icon is null is left out.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        BitmapDescriptor start = getStartMarker();
        if (start != null) {
            options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(start).zIndex(10));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null) {
            options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(terminal).zIndex(10));
        }
        options.add(new PolylineOptions().points(Arrays.asList(mRouteLine.getStarting().getLocation(),
                mRouteLine.getTerminal().getLocation())).color(getLineColor()));
        return options;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * 0 means the map's default line colour.
     */
    public int getLineColor() {
        return 0;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
