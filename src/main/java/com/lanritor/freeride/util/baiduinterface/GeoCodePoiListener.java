/*
 * Result callback that carries one LocationBean with a PoiInfo list on success, or a bare failure
 * call.
 */
package com.lanritor.freeride.util.baiduinterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lanritor.freeride.bean.LocationBean;

import java.util.List;

public interface GeoCodePoiListener {
    void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiList);

    void onGetFailed();
}
