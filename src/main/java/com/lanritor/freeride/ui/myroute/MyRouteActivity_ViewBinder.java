package com.lanritor.freeride.ui.myroute;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding that attaches MyRouteActivity's views and click handlers, passing the finder,
 * target and source to its constructor.
 */
public final class MyRouteActivity_ViewBinder implements ViewBinder<MyRouteActivity> {
  @Override public Unbinder bind(Finder finder, MyRouteActivity target, Object source) {
    return new MyRouteActivity_ViewBinding<>(target, finder, source);
  }
}
