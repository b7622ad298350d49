/*
 * Hands ButterKnife a `FragmentPaperBill_ViewBinding` that wires the fragment's views and click
 * handlers for the given source.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentPaperBill_ViewBinder implements ViewBinder<FragmentPaperBill> {
  @Override public Unbinder bind(Finder finder, FragmentPaperBill target, Object source) {
    return new FragmentPaperBill_ViewBinding<>(target, finder, source);
  }
}
