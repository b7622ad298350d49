/*
 * Passes the activity, finder and source to CostRecardActivity_ViewBinding and returns it as the
 * Unbinder that later releases the bindings.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostRecardActivity_ViewBinder implements ViewBinder<CostRecardActivity> {
  @Override
  public Unbinder bind(Finder finder, CostRecardActivity target, Object source) {
    return new CostRecardActivity_ViewBinding<>(target, finder, source);
  }
}
