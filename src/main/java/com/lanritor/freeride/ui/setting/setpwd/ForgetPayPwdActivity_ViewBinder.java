/*
 * Gives Butter Knife the factory for a ForgetPayPwdActivity, which builds a
 * ForgetPayPwdActivity_ViewBinding that also serves as the returned Unbinder.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPayPwdActivity_ViewBinder implements ViewBinder<ForgetPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPayPwdActivity target, Object source) {
    return new ForgetPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
