/*
 * Callbacks a RangeWheelView sends when a scroll begins and when it ends.
 */
package com.lanritor.freeride.customview.wheelview;

public interface OnWheelRangeScrollListener {

    /**
     * 在滚动开始时调用
     */
    void onScrollingStarted(RangeWheelView wheel);

    /**
     * 当滚动完成时调用
     */
    void onScrollingFinished(RangeWheelView wheel);

}
