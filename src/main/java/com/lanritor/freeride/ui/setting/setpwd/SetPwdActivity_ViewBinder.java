/*
 * Butter Knife entry point for SetPwdActivity: bind only creates the SetPwdActivity_ViewBinding,
 * which does every view lookup and listener setup.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPwdActivity_ViewBinder implements ViewBinder<SetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPwdActivity target, Object source) {
    return new SetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
