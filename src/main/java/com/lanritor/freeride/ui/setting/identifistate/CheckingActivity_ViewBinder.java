/*
 * Lets ButterKnife bind a CheckingActivity by handing back a new CheckingActivity_ViewBinding
 * built from the finder, target and source.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckingActivity_ViewBinder implements ViewBinder<CheckingActivity> {
  @Override public Unbinder bind(Finder finder, CheckingActivity target, Object source) {
    return new CheckingActivity_ViewBinding<>(target, finder, source);
  }
}
