/*
 * Locate callbacks: a progress notice, a LocationBean on success, or failure.
 */
package com.lanritor.freeride.util.baiduinterface;

import com.lanritor.freeride.bean.LocationBean;

public interface LocateListener {
    void onLocating();

    void onLocateSucceed(LocationBean locationBean);

    void onLocateFiled();
}
