/*
 * Butter Knife entry point for GuideActivity; bind delegates all view lookup to a new
 * GuideActivity_ViewBinding for the given target and source.
 */
package com.lanritor.freeride.ui.welcome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
