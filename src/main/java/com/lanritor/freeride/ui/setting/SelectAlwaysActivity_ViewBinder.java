/*
 * Lets ButterKnife bind a SelectAlwaysActivity by creating a SelectAlwaysActivity_ViewBinding,
 * which does all view lookup and listener wiring.
 */
package com.lanritor.freeride.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAlwaysActivity_ViewBinder implements ViewBinder<SelectAlwaysActivity> {
  @Override public Unbinder bind(Finder finder, SelectAlwaysActivity target, Object source) {
    return new SelectAlwaysActivity_ViewBinding<>(target, finder, source);
  }
}
