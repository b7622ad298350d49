/*
 * Shows rating tags in the shared tag grid: each EvaluateWord's word is the label, and the tag is
 * drawn selected only when isSelected equals 1.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;

import com.lanritor.freeride.bean.EvaluateWord;

/**
 * Grid adapter for the rating tags.
 */
public class EvaluateTabAdapter extends TabAdapter<EvaluateWord> {
    public EvaluateTabAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(EvaluateWord item) {
        return item.getWord();
    }

    @Override
    protected boolean isSelected(EvaluateWord item) {
        return item.getIsSelected() == 1;
    }
}
