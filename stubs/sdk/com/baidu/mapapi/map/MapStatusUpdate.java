// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre, zoom and/or bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bound;

    MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom, bound);
    }
}
