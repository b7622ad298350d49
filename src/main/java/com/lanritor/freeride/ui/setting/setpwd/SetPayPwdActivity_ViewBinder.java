/*
 * Gives Butter Knife the factory for a SetPayPwdActivity, which builds a
 * SetPayPwdActivity_ViewBinding that doubles as the Unbinder returned.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPayPwdActivity_ViewBinder implements ViewBinder<SetPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPayPwdActivity target, Object source) {
    return new SetPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
