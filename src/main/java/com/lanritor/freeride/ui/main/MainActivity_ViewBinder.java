/*
 * Implements ButterKnife's ViewBinder for MainActivity by creating a MainActivity_ViewBinding from
 * the target, finder and source and returning it as the Unbinder.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
