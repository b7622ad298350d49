/*
 * Builds the binding that attaches RouteFragment's list and refresh views, passing the finder,
 * target and source to its constructor.
 */
package com.lanritor.freeride.ui.myroute;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteFragment_ViewBinder implements ViewBinder<RouteFragment> {
  @Override public Unbinder bind(Finder finder, RouteFragment target, Object source) {
    return new RouteFragment_ViewBinding<>(target, finder, source);
  }
}
