/*
 * ButterKnife's entry point for PayOrderActivity: bind passes the finder, the activity and the
 * view source to a new PayOrderActivity_ViewBinding, which returns as the Unbinder.
 */
package com.lanritor.freeride.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayOrderActivity_ViewBinder implements ViewBinder<PayOrderActivity> {
  @Override public Unbinder bind(Finder finder, PayOrderActivity target, Object source) {
    return new PayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
