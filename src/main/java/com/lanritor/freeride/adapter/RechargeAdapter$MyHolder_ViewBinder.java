/*
 * Hands ButterKnife a binding for a RechargeAdapter.MyHolder: bind creates a
 * RechargeAdapter$MyHolder_ViewBinding that looks up the holder's three text views in source.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeAdapter$MyHolder_ViewBinder implements ViewBinder<RechargeAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, RechargeAdapter.MyHolder target, Object source) {
    return new com.lanritor.freeride.adapter.RechargeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
