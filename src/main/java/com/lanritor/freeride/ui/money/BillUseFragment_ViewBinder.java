/*
 * Creates the BillUseFragment_ViewBinding for a fragment; unbind is later called on the returned
 * Unbinder.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillUseFragment_ViewBinder implements ViewBinder<BillUseFragment> {
  @Override
  public Unbinder bind(Finder finder, BillUseFragment target, Object source) {
    return new BillUseFragment_ViewBinding<>(target, finder, source);
  }
}
