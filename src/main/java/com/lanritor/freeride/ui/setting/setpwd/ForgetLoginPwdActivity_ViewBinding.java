/*
 * Puts the views of a ForgetLoginPwdActivity into its fields and sends taps on three of them to
 * its click method, all through Butter Knife's Finder. The constructor does every lookup and
 * attaches every listener in one pass. It keeps each clickable view in a private field so that
 * unbind can detach that view's listener later. unbind undoes the whole binding and may run only
 * once, because it clears target at the end.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class ForgetLoginPwdActivity_ViewBinding<T extends ForgetLoginPwdActivity> implements Unbinder {
  /**
   * Stays set until unbind clears it, and a null value marks the binding as already released.
   */
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131558810;

  private View view2131558534;

  private View view2131558500;

  public ForgetLoginPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView fails with an error that quotes the
    // description string. A missing view therefore shows up at bind time, not as a later
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and the binding does not keep
    // them for unbind.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepeatPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'etRepeatPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131558500 = view;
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
    // A second call to unbind lands here, because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.etPwd = null;
    target.etRepeatPwd = null;
    target.btnSure = null;

    // Each listener is removed before its view reference is dropped, so a late click cannot reach
    // the released activity.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558500.setOnClickListener(null);
    view2131558500 = null;

    this.target = null;
  }
}
