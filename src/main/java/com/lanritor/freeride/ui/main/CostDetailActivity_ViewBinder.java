/*
 * Lets ButterKnife bind a CostDetailActivity by building a CostDetailActivity_ViewBinding for the
 * given finder and source.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostDetailActivity_ViewBinder implements ViewBinder<CostDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CostDetailActivity target, Object source) {
    return new CostDetailActivity_ViewBinding<>(target, finder, source);
  }
}
