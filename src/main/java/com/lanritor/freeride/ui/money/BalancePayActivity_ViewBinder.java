/*
 * Creates the BalancePayActivity_ViewBinding that looks up this activity's views and click
 * handlers; the Unbinder it returns clears them again.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalancePayActivity_ViewBinder implements ViewBinder<BalancePayActivity> {
  @Override
  public Unbinder bind(Finder finder, BalancePayActivity target, Object source) {
    return new BalancePayActivity_ViewBinding<>(target, finder, source);
  }
}
