/*
 * Sets the holder's tvTab from the row view when constructed, and sets it back to null on unbind,
 * which may run only once.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class TabAdapter$MyHolder_ViewBinding<T extends TabAdapter.MyHolder> implements Unbinder {
  protected T target;

  public TabAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the source lacks this id, or if that view is not a TextView.
    target.tvTab = finder.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab = null;

    // Dropping target makes any later unbind call throw.
    this.target = null;
  }
}
