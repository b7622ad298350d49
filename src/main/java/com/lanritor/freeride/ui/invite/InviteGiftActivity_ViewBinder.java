/*
 * Lets ButterKnife bind an InviteGiftActivity by creating an InviteGiftActivity_ViewBinding for
 * the given target, finder and view source.
 */
package com.lanritor.freeride.ui.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteGiftActivity_ViewBinder implements ViewBinder<InviteGiftActivity> {
  @Override public Unbinder bind(Finder finder, InviteGiftActivity target, Object source) {
    return new InviteGiftActivity_ViewBinding<>(target, finder, source);
  }
}
