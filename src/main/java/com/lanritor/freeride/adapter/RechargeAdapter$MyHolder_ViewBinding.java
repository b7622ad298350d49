/*
 * Fills the three TextView fields of a RechargeAdapter.MyHolder from source when constructed, and
 * clears them on unbind. Each lookup is required, so a layout that lacks any of the ids fails
 * while binding.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class RechargeAdapter$MyHolder_ViewBinding<T extends RechargeAdapter.MyHolder> implements Unbinder {
  protected T target;

  public RechargeAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRechargeType = finder.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    target.tvRechargeTime = finder.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tvRechargeTime'", TextView.class);
    target.tvRechargeMoney = finder.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRechargeType = null;
    target.tvRechargeTime = null;
    target.tvRechargeMoney = null;

    // Dropping target releases the holder and marks this binding as spent.
    this.target = null;
  }
}
