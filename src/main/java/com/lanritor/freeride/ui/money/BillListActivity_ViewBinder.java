/*
 * Lets ButterKnife bind BillListActivity by constructing a BillListActivity_ViewBinding over the
 * given target, finder and source.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillListActivity_ViewBinder implements ViewBinder<BillListActivity> {
  @Override public Unbinder bind(Finder finder, BillListActivity target, Object source) {
    return new BillListActivity_ViewBinding<>(target, finder, source);
  }
}
