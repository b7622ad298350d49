/*
 * Lets ButterKnife bind a ChangePwdActivity by returning a new ChangePwdActivity_ViewBinding for
 * that target and source.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
