package com.lanritor.freeride.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills MyHolder's view fields from the source.
 */
public final class EvaluateTabAdapter$MyHolder_ViewBinder
    implements ViewBinder<EvaluateTabAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluateTabAdapter.MyHolder target, Object source) {
    return new EvaluateTabAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
