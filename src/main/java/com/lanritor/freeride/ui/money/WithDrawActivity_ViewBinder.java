/*
 * Creates a WithDrawActivity_ViewBinding for the given activity and returns it as the Unbinder
 * that later releases those bindings.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default binding
 */
public final class WithDrawActivity_ViewBinder implements ViewBinder<WithDrawActivity> {
  @Override public Unbinder bind(final Finder finder, final WithDrawActivity target, Object source) {
    return new WithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
