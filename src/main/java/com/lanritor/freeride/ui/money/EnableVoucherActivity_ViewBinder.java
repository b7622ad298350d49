/*
 * Creates the EnableVoucherActivity_ViewBinding that binds the activity's views; the returned
 * Unbinder clears them again.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnableVoucherActivity_ViewBinder implements ViewBinder<EnableVoucherActivity> {
    @Override public Unbinder bind(Finder finder, EnableVoucherActivity target, Object source) {
        return new EnableVoucherActivity_ViewBinding<>(target, finder, source);
    }
}
