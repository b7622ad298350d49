/*
 * bind creates an IdentificationActivity_ViewBinding for the target and returns it as the Unbinder
 * the caller later uses to release the views.
 */
package com.lanritor.freeride.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentificationActivity_ViewBinder implements ViewBinder<IdentificationActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentificationActivity target, Object source) {
    return new IdentificationActivity_ViewBinding<>(target, finder, source);
  }
}
