/*
 * Passes the finder, activity and source to a new WaitCarActivity_ViewBinding and returns it as
 * the Unbinder for later teardown.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitCarActivity_ViewBinder implements ViewBinder<WaitCarActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitCarActivity target, Object source) {
    return new WaitCarActivity_ViewBinding<>(target, finder, source);
  }
}
