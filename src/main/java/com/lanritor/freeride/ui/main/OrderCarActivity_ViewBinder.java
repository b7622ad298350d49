/*
 * Builds an OrderCarActivity_ViewBinding, whose constructor does all the lookups, and returns it
 * as the Unbinder for later teardown.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCarActivity_ViewBinder implements ViewBinder<OrderCarActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderCarActivity target, Object source) {
    return new OrderCarActivity_ViewBinding<>(target, finder, source);
  }
}
