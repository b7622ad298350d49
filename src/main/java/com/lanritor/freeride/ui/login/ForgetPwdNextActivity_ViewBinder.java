/*
 * Creates a ForgetPwdNextActivity_ViewBinding for the target and hands it back as the Unbinder
 * used to release the bindings.
 */
package com.lanritor.freeride.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdNextActivity_ViewBinder implements ViewBinder<ForgetPwdNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPwdNextActivity target, Object source) {
    return new ForgetPwdNextActivity_ViewBinding<>(target, finder, source);
  }
}
