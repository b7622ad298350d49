/*
 * Builds the binding that attaches EditMsgActivity's views and click handlers, passing the finder,
 * target and source to its constructor.
 */
package com.lanritor.freeride.ui.mymsg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditMsgActivity_ViewBinder implements ViewBinder<EditMsgActivity> {
  @Override public Unbinder bind(Finder finder, EditMsgActivity target, Object source) {
    return new EditMsgActivity_ViewBinding<>(target, finder, source);
  }
}
