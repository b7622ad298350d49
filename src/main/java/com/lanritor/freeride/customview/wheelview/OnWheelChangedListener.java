package com.lanritor.freeride.customview.wheelview;

/**
 * 滚轮变更状况监听器
 */
public interface OnWheelChangedListener {

    /**
     * 当前Wheel View 滚动着
     *
     * @param wheel:当前WheelView
     * @param oldValue:原始值
     * @param newValue:新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);

}
