/*
 * Looks up BalancePayActivity's title, password field and confirm button and stores them in its
 * fields. Clicks on the confirm button and on the header's left area go to click. Only these two
 * views get listeners, kept in private fields so that unbind can detach them after nulling the
 * target's fields; a second unbind throws.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.BlackEditText;

public class BalancePayActivity_ViewBinding<T extends BalancePayActivity> implements Unbinder {
  protected T target;

  private View view2131558500;

  private View view2131558810;

  public BalancePayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", BlackEditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131558500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // head_left is looked up only for its click; the activity has no field for it, so this class
    // holds the only reference.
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
    // unbind can run once; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPwd = null;
    target.btnSure = null;

    view2131558500.setOnClickListener(null);
    view2131558500 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
