/*
 * Fills the four TextView fields of a VoucherAdapter.MyHolder (name, deadline, condition, value)
 * from source when constructed, and nulls them again on unbind. Each lookup is required, so a
 * layout missing any of the ids fails while binding.
 */
package com.lanritor.freeride.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class VoucherAdapter$MyHolder_ViewBinding<T extends VoucherAdapter.MyHolder> implements Unbinder {
  protected T target;

  public VoucherAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvVoucherName = finder.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvVoucherName'", TextView.class);
    target.tvDeadline = finder.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvVoucherValue = finder.findRequiredViewAsType(source, R.id.tv_voucher_value, "field 'tvVoucherValue'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbind works only once; after target is cleared, a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVoucherName = null;
    target.tvDeadline = null;
    target.tvCondition = null;
    target.tvVoucherValue = null;

    // Clearing target marks the binding as spent.
    this.target = null;
  }
}
