/*
 * Creates the UserAgreementActivity_ViewBinding for the target, binding its views now and
 * returning the Unbinder that later releases them.
 */
package com.lanritor.freeride.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAgreementActivity_ViewBinder implements ViewBinder<UserAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAgreementActivity target, Object source) {
    return new UserAgreementActivity_ViewBinding<>(target, finder, source);
  }
}
