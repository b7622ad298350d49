/*
 * The constructor fills the title, the three password fields and the confirm button of a
 * ChangePwdActivity. It sends clicks on the confirm button and on head_left to the activity's
 * click method. unbind reverses every step and can run only once.
 */
package com.lanritor.freeride.ui.setting.setpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  private View view2131558539;

  private View view2131558810;

  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdRepeat = finder.findRequiredViewAsType(source, R.id.et_new_pwd_repeat, "field 'etNewPwdRepeat'", EditText.class);
    // The confirm button is both a field and a click target, so one lookup is cast into
    // btnSureChange and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'btnSureChange' and method 'click'");
    target.btnSureChange = finder.castView(view, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
    view2131558539 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs,
    // so a quick double tap calls change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    view2131558810 = view;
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
    // A second call throws IllegalStateException, because the first call set target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdRepeat = null;
    target.btnSureChange = null;

    view2131558539.setOnClickListener(null);
    view2131558539 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
