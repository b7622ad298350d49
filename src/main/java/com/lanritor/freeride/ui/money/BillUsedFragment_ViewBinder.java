/*
 * Creates the BillUsedFragment_ViewBinding for a fragment; unbind is later called on the returned
 * Unbinder.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillUsedFragment_ViewBinder implements ViewBinder<BillUsedFragment> {
  @Override
  public Unbinder bind(Finder finder, BillUsedFragment target, Object source) {
    return new BillUsedFragment_ViewBinding<>(target, finder, source);
  }
}
