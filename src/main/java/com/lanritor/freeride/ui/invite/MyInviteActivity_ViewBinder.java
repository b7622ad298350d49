/*
 * Lets ButterKnife bind a MyInviteActivity by creating a MyInviteActivity_ViewBinding for the
 * given target, finder and view source.
 */
package com.lanritor.freeride.ui.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInviteActivity_ViewBinder implements ViewBinder<MyInviteActivity> {
  @Override public Unbinder bind(Finder finder, MyInviteActivity target, Object source) {
    return new MyInviteActivity_ViewBinding<>(target, finder, source);
  }
}
