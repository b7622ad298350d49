/*
 * Binds ForgetPwdNextActivity's six view fields from the source through the Finder. Clicks on
 * head_left and btn_compleat go to the activity's click(View), which switches on the view id. The
 * two clickable views are kept in fields so unbind() can detach their listeners.
 */
package com.lanritor.freeride.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class ForgetPwdNextActivity_ViewBinding<T extends ForgetPwdNextActivity> implements Unbinder {
  protected T target;

  private View view2131558810;

  private View view2131558571;

  public ForgetPwdNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etRepeatPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'etRepeatPwd'", EditText.class);
    // Looked up once so the same View becomes btnCompleat and also receives the listener; a
    // missing view, or one that is not a Button, makes the lookup throw.
    view = finder.findRequiredView(source, R.id.btn_compleat, "field 'btnCompleat' and method 'click'");
    target.btnCompleat = finder.castView(view, R.id.btn_compleat, "field 'btnCompleat'", Button.class);
    view2131558571 = view;
    // Repeat taps in quick succession reach click only once.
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
    // Throws if unbind() already ran, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.etNewPwd = null;
    target.etRepeatPwd = null;
    target.btnCompleat = null;

    // Clearing the listeners releases the anonymous classes that capture target.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558571.setOnClickListener(null);
    view2131558571 = null;

    this.target = null;
  }
}
