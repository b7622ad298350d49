/*
 * Hands a BillUsedAdapter row holder, the finder and the source view to a new binding, which sets
 * the holder's fields and serves as the unbinder.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillUsedAdapter$MyHolder_ViewBinder
    implements ViewBinder<BillUsedAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, BillUsedAdapter.MyHolder target, Object source) {
    return new BillUsedAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
