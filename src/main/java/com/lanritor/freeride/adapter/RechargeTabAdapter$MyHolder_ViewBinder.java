package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills MyHolder's view fields from the source.
 */
public final class RechargeTabAdapter$MyHolder_ViewBinder
    implements ViewBinder<RechargeTabAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeTabAdapter.MyHolder target, Object source) {
    return new RechargeTabAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
