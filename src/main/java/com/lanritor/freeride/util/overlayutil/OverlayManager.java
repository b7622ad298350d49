package com.lanritor.freeride.util.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays put on and taken off a BaiduMap together. Subclasses say what to draw in
 * getOverlayOptions.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    BaiduMap mBaiduMap;
    private List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        mOverlayList.addAll(mBaiduMap.addOverlays(getOverlayOptions()));
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * Moves the map so that every marker of this group is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasMarker = false;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasMarker = true;
            }
        }
        if (hasMarker) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), 0, 0));
        }
    }
}
