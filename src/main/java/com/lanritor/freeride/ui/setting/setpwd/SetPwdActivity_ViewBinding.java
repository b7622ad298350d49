/*
 * Connects SetPwdActivity's layout to its fields and click handling. The constructor looks up each
 * view by resource id in source, casts it to the declared field type and stores it on the target.
 * The three password rows and the head_left view also get a listener that forwards to
 * target.click, which tells them apart by the view it receives. The views that carry listeners are
 * kept in private fields so unbind can detach them. A binding is meant for one cycle: construction
 * fills the target, one unbind clears it, and a second unbind throws.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  private View layoutLoginPwdView;

  private View layoutPayPwdView;

  private View layoutForgetPayPwdView;

  private View headLeftView;

  public SetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView fails when the id is missing from source, so a layout without this row
    // breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.layout_login_pwd, "field 'layoutLoginPwd' and method 'click'");
    target.layoutLoginPwd = finder.castView(view, R.id.layout_login_pwd, "field 'layoutLoginPwd'", LinearLayout.class);
    layoutLoginPwdView = view;
    // The debouncing listener suppresses near-simultaneous repeat taps, so a quick double tap does
    // not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_pwd, "field 'layoutPayPwd' and method 'click'");
    target.layoutPayPwd = finder.castView(view, R.id.layout_pay_pwd, "field 'layoutPayPwd'", LinearLayout.class);
    layoutPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvForgetPayPwdTip = finder.findRequiredViewAsType(source, R.id.tv_forget_pay_pwd_tip, "field 'tvForgetPayPwdTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_forget_pay_pwd, "field 'layoutForgetPayPwd' and method 'click'");
    target.layoutForgetPayPwd = finder.castView(view, R.id.layout_forget_pay_pwd, "field 'layoutForgetPayPwd'", LinearLayout.class);
    layoutForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPayTip = finder.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
    // head_left has no field on the target; it is looked up only to attach the click forwarder and
    // is remembered here so unbind can remove it.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutLoginPwd = null;
    target.layoutPayPwd = null;
    target.tvForgetPayPwdTip = null;
    target.layoutForgetPayPwd = null;
    target.tvPayTip = null;

    // The anonymous listeners hold the target, so clearing them lets the activity be released
    // after unbind.
    layoutLoginPwdView.setOnClickListener(null);
    layoutLoginPwdView = null;
    layoutPayPwdView.setOnClickListener(null);
    layoutPayPwdView = null;
    layoutForgetPayPwdView.setOnClickListener(null);
    layoutForgetPayPwdView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
