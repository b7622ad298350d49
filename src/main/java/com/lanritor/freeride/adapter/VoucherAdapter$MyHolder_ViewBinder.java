/*
 * Hands ButterKnife a binding for a VoucherAdapter.MyHolder: bind creates a
 * VoucherAdapter$MyHolder_ViewBinding that looks up the holder's four text views in source.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoucherAdapter$MyHolder_ViewBinder implements ViewBinder<VoucherAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, VoucherAdapter.MyHolder target, Object source) {
    return new com.lanritor.freeride.adapter.VoucherAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
