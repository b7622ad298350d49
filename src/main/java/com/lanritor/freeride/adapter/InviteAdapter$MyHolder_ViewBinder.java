/*
 * Hands an InviteAdapter row holder, the finder and the source view to a new binding that sets and
 * later clears its fields.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteAdapter$MyHolder_ViewBinder
    implements ViewBinder<InviteAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteAdapter.MyHolder target, Object source) {
    return new InviteAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
