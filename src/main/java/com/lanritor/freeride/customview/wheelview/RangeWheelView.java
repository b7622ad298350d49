package com.lanritor.freeride.customview.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A start/end pair of wheels, the type reported by OnWheelRangeChangedListener and
 * OnWheelRangeScrollListener. No screen uses it.
 */
public class RangeWheelView extends LinearLayout {
    public RangeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
