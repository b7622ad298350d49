/*
 * Creates the binding for a TabAdapter row holder; the returned Unbinder later clears the holder's
 * text field.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAdapter$MyHolder_ViewBinder
    implements ViewBinder<TabAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TabAdapter.MyHolder target, Object source) {
    return new TabAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
