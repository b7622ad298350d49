/*
 * Connects CarMsgActivity to ButterKnife's binder interface: bind builds a
 * CarMsgActivity_ViewBinding, which does every lookup and serves as the Unbinder.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarMsgActivity_ViewBinder implements ViewBinder<CarMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, CarMsgActivity target, Object source) {
    return new CarMsgActivity_ViewBinding<>(target, finder, source);
  }
}
