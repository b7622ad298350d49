/*
 * Result callback: the LocationBean list together with the raw PoiResult on success, or failure.
 */
package com.lanritor.freeride.util.baiduinterface;

import com.baidu.mapapi.search.poi.PoiResult;
import com.lanritor.freeride.bean.LocationBean;

import java.util.List;

public interface PoiSearchListener {
    void onGetSucceed(List<LocationBean> locationList, PoiResult res);

    void onGetFailed();
}
