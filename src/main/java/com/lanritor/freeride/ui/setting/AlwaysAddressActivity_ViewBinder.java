/*
 * Creates the AlwaysAddressActivity_ViewBinding that attaches this activity's views and clicks,
 * and returns it for later unbinding.
 */
package com.lanritor.freeride.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlwaysAddressActivity_ViewBinder implements ViewBinder<AlwaysAddressActivity> {
    @Override
    public Unbinder bind(Finder finder, AlwaysAddressActivity target, Object source) {
        return new AlwaysAddressActivity_ViewBinding<>(target, finder, source);
    }
}
