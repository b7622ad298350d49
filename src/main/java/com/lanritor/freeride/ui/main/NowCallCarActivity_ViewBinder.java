/*
 * Lets ButterKnife bind NowCallCarActivity: each bind call returns a new
 * NowCallCarActivity_ViewBinding built from the target, finder and source.
 */
package com.lanritor.freeride.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NowCallCarActivity_ViewBinder implements ViewBinder<NowCallCarActivity> {
  @Override public Unbinder bind(Finder finder, NowCallCarActivity target, Object source) {
    return new NowCallCarActivity_ViewBinding<>(target, finder, source);
  }
}
