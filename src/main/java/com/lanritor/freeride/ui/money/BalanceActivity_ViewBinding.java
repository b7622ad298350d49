/*
 * Looks up BalanceActivity's header, balance text and two buttons, stores them in its fields, and
 * sends clicks on four views to its click method. Each clickable view is kept in a private field
 * with a debouncing listener. unbind nulls the target's fields, removes those listeners and clears
 * target, after which a second unbind throws.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here because head_right has no target field, so unbind could not
   * otherwise reach it to remove its listener.
   */
  private View view2131558810;

  private View view2131558502;

  private View view2131558503;

  private View view2131558813;

  public BalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // Each listener forwards to the single click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'click'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131558502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'click'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131558503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // head_right is looked up only for its click and is not stored on the target, so its only
    // reference lives in this class.
    view = finder.findRequiredView(source, R.id.head_right, "method 'click'");
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.tvBalance = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;

    // Each stored view drops its listener, so the view no longer references the anonymous class
    // or, through it, target.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558502.setOnClickListener(null);
    view2131558502 = null;
    view2131558503.setOnClickListener(null);
    view2131558503 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;

    this.target = null;
  }
}
