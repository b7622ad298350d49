/*
 * Lets ButterKnife bind BillInfoActivity by constructing a BillInfoActivity_ViewBinding over the
 * given target, finder and source.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillInfoActivity_ViewBinder implements ViewBinder<BillInfoActivity> {
  @Override public Unbinder bind(Finder finder, BillInfoActivity target, Object source) {
    return new BillInfoActivity_ViewBinding<>(target, finder, source);
  }
}
