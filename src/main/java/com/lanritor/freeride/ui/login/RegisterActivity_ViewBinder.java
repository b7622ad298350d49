/*
 * Returns a new RegisterActivity_ViewBinding for the target, which binds its views at
 * construction; the returned object's unbind releases them.
 */
package com.lanritor.freeride.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
