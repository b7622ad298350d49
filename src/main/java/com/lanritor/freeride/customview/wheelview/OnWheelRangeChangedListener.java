package com.lanritor.freeride.customview.wheelview;

/**
 * Callback for RangeWheelView value changes, reporting both the start and end values together.
 */
public interface OnWheelRangeChangedListener {

    /**
     * 拨轮当前值变化时调用
     *
     * @param wheel 最新更新的拨轮
     * @param startValue 起始值
     * @param endValue 结束值
     */
    void onChanged(RangeWheelView wheel, int startValue, int endValue);

}
