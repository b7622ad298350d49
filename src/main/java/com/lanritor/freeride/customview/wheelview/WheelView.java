package com.lanritor.freeride.customview.wheelview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel showing the items of a WheelAdapter, built on the platform NumberPicker. The
 * changing listeners hear only changes made by the user.
 */
public class WheelView extends NumberPicker {
    private boolean cyclic;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    /**
     * Shows the adapter's items and selects the first. An empty adapter shows one blank row.
     */
    public void setAdapter(WheelAdapter adapter) {
        String[] items = new String[Math.max(1, adapter.getItemsCount())];
        items[0] = "";
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            items[i] = adapter.getItem(i);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(0);
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
