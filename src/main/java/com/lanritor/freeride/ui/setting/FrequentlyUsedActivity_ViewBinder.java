/*
 * bind creates a FrequentlyUsedActivity_ViewBinding for the target and returns it as the Unbinder
 * the caller later uses to release the views.
 */
package com.lanritor.freeride.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FrequentlyUsedActivity_ViewBinder implements ViewBinder<FrequentlyUsedActivity> {
  @Override
  public Unbinder bind(Finder finder, FrequentlyUsedActivity target, Object source) {
    return new FrequentlyUsedActivity_ViewBinding<>(target, finder, source);
  }
}
