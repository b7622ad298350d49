/*
 * Supplies a wheel with its item count, each item's text and the maximum item length.
 */
package com.lanritor.freeride.customview.wheelview;

public interface WheelAdapter {

    /**
     * 获取项目总数
     */
    int getItemsCount();

    /**
     * 获取指定位置的项
     */
    String getItem(int index);

    /**
     * 获取项目的最大长度
     */
    int getMaximumLength();
}
