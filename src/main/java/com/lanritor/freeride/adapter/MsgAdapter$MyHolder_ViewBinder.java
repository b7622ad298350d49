/*
 * Hands a MsgAdapter row holder, the finder and the source view to a new binding that sets and
 * later clears its fields.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgAdapter$MyHolder_ViewBinder
    implements ViewBinder<MsgAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgAdapter.MyHolder target, Object source) {
    return new MsgAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
