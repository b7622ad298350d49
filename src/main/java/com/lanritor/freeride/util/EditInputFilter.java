package com.lanritor.freeride.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, no larger than the given maximum. An edit that
 * breaks either rule is dropped.
 */
public class EditInputFilter implements InputFilter {
    private double maxValue;

    public EditInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0,2})?")) {
            return dest.subSequence(dstart, dend);
        }
        if (!result.isEmpty() && !".".equals(result) && Double.parseDouble(result) > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
