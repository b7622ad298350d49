/*
 * Lets ButterKnife bind a HelpActivity by creating a HelpActivity_ViewBinding for the given
 * target, finder and view source.
 */
package com.lanritor.freeride.ui.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return new HelpActivity_ViewBinding<>(target, finder, source);
  }
}
