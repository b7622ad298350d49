/*
 * Hands a CostAdapter row holder, the finder and the source view to a new binding that sets the
 * fields and later unbinds them.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostAdapter$MyHolder_ViewBinder
    implements ViewBinder<CostAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CostAdapter.MyHolder target, Object source) {
    return new CostAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
