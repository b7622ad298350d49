/*
 * Assigns the seven bound views of WalletActivity and sends clicks on head_left, layout_balance,
 * layout_voucher and layout_bill to the single click(View) method, which tells them apart by view
 * id. Each clickable view is kept in its own field: view2131558810 for head_left, and
 * view2131558691, view2131558693 and view2131558694 for the three rows. unbind uses these to clear
 * the listeners. unbind nulls every bound field on the activity and throws if it is called a
 * second time.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View view2131558810;

  private View view2131558691;

  private View view2131558693;

  private View view2131558694;

  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw while binding, naming the field in the message, when an id is missing
    // or a view has the wrong type.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // The clicked view p0 is passed through so that click(View) can switch on its id; the
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same pattern as head_left: bind the field, keep the view for unbind, then attach a debounced
    // listener that calls click.
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'click'");
    target.layoutBalance = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'", RelativeLayout.class);
    view2131558691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_voucher, "field 'layoutVoucher' and method 'click'");
    target.layoutVoucher = finder.castView(view, R.id.layout_voucher, "field 'layoutVoucher'", RelativeLayout.class);
    view2131558693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bill, "field 'layoutBill' and method 'click'");
    target.layoutBill = finder.castView(view, R.id.layout_bill, "field 'layoutBill'", RelativeLayout.class);
    view2131558694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.layoutBalance = null;
    target.layoutVoucher = null;
    target.layoutBill = null;
    target.tvBalance = null;

    // Each listener is an inner class that captured target, so detaching it drops that reference
    // from the view.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558691.setOnClickListener(null);
    view2131558691 = null;
    view2131558693.setOnClickListener(null);
    view2131558693 = null;
    view2131558694.setOnClickListener(null);
    view2131558694 = null;

    this.target = null;
  }
}
