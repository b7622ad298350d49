/*
 * Creates the RegisterNextActivity_ViewBinding for the target, binding its views now and returning
 * the object whose unbind releases them.
 */
package com.lanritor.freeride.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterNextActivity_ViewBinder implements ViewBinder<RegisterNextActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterNextActivity target, Object source) {
    return new RegisterNextActivity_ViewBinding<>(target, finder, source);
  }
}
