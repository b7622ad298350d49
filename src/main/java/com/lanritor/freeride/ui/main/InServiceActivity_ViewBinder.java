/*
 * Implements ButterKnife's ViewBinder for InServiceActivity by creating an
 * InServiceActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InServiceActivity_ViewBinder implements ViewBinder<InServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, InServiceActivity target, Object source) {
    return new InServiceActivity_ViewBinding<>(target, finder, source);
  }
}
