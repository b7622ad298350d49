/*
 * Lets ButterKnife bind a CheckedActivity by returning a CheckedActivity_ViewBinding, whose
 * constructor does the lookups and click wiring.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckedActivity_ViewBinder implements ViewBinder<CheckedActivity> {
  @Override public Unbinder bind(Finder finder, CheckedActivity target, Object source) {
    return new CheckedActivity_ViewBinding<>(target, finder, source);
  }
}
