/*
 * Shows the preset recharge amounts in the shared tag grid: each RechargeNum's money text is the
 * label, and it is drawn selected only when isSelected equals 1.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;

import com.lanritor.freeride.bean.RechargeNum;

/**
 * Grid adapter for the preset recharge amounts.
 */
public class RechargeTabAdapter extends TabAdapter<RechargeNum> {
    public RechargeTabAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(RechargeNum item) {
        return item.getMoney();
    }

    @Override
    protected boolean isSelected(RechargeNum item) {
        return item.getIsSelected() == 1;
    }
}
