/*
 * Hands a BillUseAdapter row holder, the finder and the source view to a new binding, which sets
 * the holder's fields and serves as the unbinder.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillUseAdapter$MyHolder_ViewBinder
    implements ViewBinder<BillUseAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, BillUseAdapter.MyHolder target, Object source) {
    return new BillUseAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
