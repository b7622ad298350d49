/*
 * Hands ButterKnife a binding for a RouteAdapter.MyHolder: bind creates a
 * RouteAdapter$MyHolder_ViewBinding that looks up the holder's five text views in source.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteAdapter$MyHolder_ViewBinder implements ViewBinder<RouteAdapter.MyHolder> {
  @Override public Unbinder bind(Finder finder, RouteAdapter.MyHolder target, Object source) {
    return new com.lanritor.freeride.adapter.RouteAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
