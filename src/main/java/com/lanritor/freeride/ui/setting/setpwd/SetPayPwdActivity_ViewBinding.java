/*
 * Binds the five views of SetPayPwdActivity to its fields and sends taps on back and confirm to
 * its click method. Both clickable views are stored privately so unbind can remove their
 * listeners. unbind clears the fields, the listeners and finally target, so a second call throws
 * IllegalStateException.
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

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as released.
   */
  protected T target;

  private View view2131558810;

  private View view2131558500;

  public SetPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // Debounced: once one click passes, further clicks are ignored until the main thread
    // re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a handler are looked up and cast in one step and are not kept for unbind.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdRepeat = finder.findRequiredViewAsType(source, R.id.et_new_pwd_repeat, "field 'etNewPwdRepeat'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.etNewPwd = null;
    target.etNewPwdRepeat = null;
    target.btnSure = null;

    // The listeners come off before the references are dropped, so neither view can call the
    // released activity.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558500.setOnClickListener(null);
    view2131558500 = null;

    this.target = null;
  }
}
