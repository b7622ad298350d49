/*
 * Result callback: one LocationBean on success, or a bare failure call.
 */
package com.lanritor.freeride.util.baiduinterface;

import com.lanritor.freeride.bean.LocationBean;

public interface PoiDetailSearchListener {
    void onGetSucceed(LocationBean locationBean);

    void onGetFailed();
}
