/*
 * Lets ButterKnife bind an HtmlActivity by creating an HtmlActivity_ViewBinding for the given
 * target, finder and view source.
 */
package com.lanritor.freeride.ui.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HtmlActivity_ViewBinder implements ViewBinder<HtmlActivity> {
  @Override public Unbinder bind(Finder finder, HtmlActivity target, Object source) {
    return new HtmlActivity_ViewBinding<>(target, finder, source);
  }
}
