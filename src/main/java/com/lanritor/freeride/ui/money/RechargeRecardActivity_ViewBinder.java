/*
 * Butter Knife entry point for RechargeRecardActivity: bind returns the
 * RechargeRecardActivity_ViewBinding that wires its views and back click.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeRecardActivity_ViewBinder implements ViewBinder<RechargeRecardActivity> {
  @Override public Unbinder bind(Finder finder, RechargeRecardActivity target, Object source) {
    return new RechargeRecardActivity_ViewBinding<>(target, finder, source);
  }
}
