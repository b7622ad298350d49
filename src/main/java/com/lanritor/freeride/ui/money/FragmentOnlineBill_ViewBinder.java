/*
 * Creates the FragmentOnlineBill_ViewBinding for a fragment's view; the returned Unbinder is what
 * clears those bindings.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentOnlineBill_ViewBinder implements ViewBinder<FragmentOnlineBill> {
    @Override public Unbinder bind(Finder finder, FragmentOnlineBill target, Object source) {
        return new FragmentOnlineBill_ViewBinding<>(target, finder, source);
    }
}
