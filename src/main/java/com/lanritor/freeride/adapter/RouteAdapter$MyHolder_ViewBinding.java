/*
 * Fills the five TextView fields of a RouteAdapter.MyHolder (time, status flag, start, end,
 * cancel) from source when constructed, and nulls them on unbind. Every lookup is required, so a
 * layout lacking any of the ids fails while binding.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class RouteAdapter$MyHolder_ViewBinding<T extends RouteAdapter.MyHolder> implements Unbinder {
  protected T target;

  public RouteAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlag = finder.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvFlag = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvCancel = null;

    // Dropping target lets the holder be released and marks the binding as cleared.
    this.target = null;
  }
}
