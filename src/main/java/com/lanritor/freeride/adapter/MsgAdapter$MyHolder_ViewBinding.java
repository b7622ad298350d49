/*
 * Fills the title, content and time text views of a MsgAdapter row holder from the source, and
 * nulls them on unbind.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class MsgAdapter$MyHolder_ViewBinding<T extends MsgAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MsgAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the error names
    // the field.
    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgContent = finder.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgContent = null;
    target.tvTime = null;

    this.target = null;
  }
}
