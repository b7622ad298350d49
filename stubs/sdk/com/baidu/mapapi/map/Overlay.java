// Stand-in for the Baidu map SDK's Overlay: an item kept in a BaiduMap's overlay list.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    // Safe to call twice or after BaiduMap.clear().
    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
