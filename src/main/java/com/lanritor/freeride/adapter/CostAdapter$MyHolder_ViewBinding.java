/*
 * Fills the three text view fields of a CostAdapter row holder from the source, throwing if a view
 * is missing or is not a TextView, and nulls them on unbind.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class CostAdapter$MyHolder_ViewBinding<T extends CostAdapter.MyHolder> implements Unbinder {
  protected T target;

  public CostAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
