/*
 * Creates the binding that fills a RouteUnFragment's annotated view fields from the given source.
 */
package com.lanritor.freeride.ui.myroute;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteUnFragment_ViewBinder implements ViewBinder<RouteUnFragment> {
  @Override public Unbinder bind(Finder finder, RouteUnFragment target, Object source) {
    return new RouteUnFragment_ViewBinding<>(target, finder, source);
  }
}
