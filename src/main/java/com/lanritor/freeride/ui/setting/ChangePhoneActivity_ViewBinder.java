/*
 * Creates the ChangePhoneActivity_ViewBinding that attaches this activity's views and clicks, and
 * returns it as the Unbinder.
 */
package com.lanritor.freeride.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
    @Override
    public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
        return new ChangePhoneActivity_ViewBinding<>(target, finder, source);
    }
}
