/*
 * Binds the eight views of ForgetPayPwdActivity to its fields and attaches click handlers to back,
 * get-code and confirm, each of which calls the activity's single click method. Lookups and
 * listeners are all set up in the constructor. The three clickable views are kept privately so
 * unbind can detach them later. unbind nulls the activity's fields and listeners and then target,
 * so a second call throws IllegalStateException.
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

public class ForgetPayPwdActivity_ViewBinding<T extends ForgetPayPwdActivity> implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can reach this view and remove its listener; the same holds for the next
   * two fields.
   */
  private View view2131558810;

  private View view2131558534;

  private View view2131558500;

  public ForgetPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView reports a missing id with the quoted description instead of returning null,
    // so a broken layout fails at bind time.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // The debounced listener lets one click through and ignores others until the main thread
    // re-enables clicks, which keeps a quick double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no handler are looked up and cast together and are not kept in this class.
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
    // The guard trips on repeated unbinding because the last line of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.etPwd = null;
    target.etRepeatPwd = null;
    target.btnSure = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558500.setOnClickListener(null);
    view2131558500 = null;

    this.target = null;
  }
}
