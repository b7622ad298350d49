/*
 * Lets ButterKnife bind a ForgetLoginPwdActivity by returning a new
 * ForgetLoginPwdActivity_ViewBinding for that target and source.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetLoginPwdActivity_ViewBinder implements ViewBinder<ForgetLoginPwdActivity> {
  @Override public Unbinder bind(Finder finder, ForgetLoginPwdActivity target, Object source) {
    return new ForgetLoginPwdActivity_ViewBinding<>(target, finder, source);
  }
}
