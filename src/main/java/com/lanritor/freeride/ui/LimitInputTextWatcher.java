package com.lanritor.freeride.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters in a name field while the user types.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String REGEX = "[^\\u4e00-\\u9fa5]";
    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String inputStr = str.replaceAll(REGEX, "");
        // If this watcher is attached to et, setText runs it again; that second pass finds nothing
        // to strip, so the rewrite stops there.
        if (!str.equals(inputStr)) {
            et.setText(inputStr);
            et.setSelection(inputStr.length());
        }
    }
}
