/*
 * Lets ButterKnife bind an Un2CheckedActivity by returning a new Un2CheckedActivity_ViewBinding
 * for the given target and source.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Un2CheckedActivity_ViewBinder implements ViewBinder<Un2CheckedActivity> {
  @Override public Unbinder bind(Finder finder, Un2CheckedActivity target, Object source) {
    return new Un2CheckedActivity_ViewBinding<>(target, finder, source);
  }
}
