package com.lanritor.freeride.customview.wheelview;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {

    /**
     * 在滚动开始时调用
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚动完成时调用
     */
    void onScrollingFinished(WheelView wheel);

}
