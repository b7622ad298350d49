/*
 * Creates the binding for a CarImgAdapter row holder; the returned Unbinder later clears the
 * holder's image field.
 */
package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarImgAdapter$MyHolder_ViewBinder
    implements ViewBinder<CarImgAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CarImgAdapter.MyHolder target, Object source) {
    return new CarImgAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
