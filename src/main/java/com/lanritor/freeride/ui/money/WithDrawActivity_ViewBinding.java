/*
 * Binds the title, three input fields and confirm button of WithDrawActivity, and routes clicks on
 * btn_sure and head_left to onclick(View). head_left has no field on the activity, so it is looked
 * up only to attach its listener and is kept in view2131558810. btn_sure is kept in
 * view2131558500. unbind clears the five fields and both listeners, and throws if it is called
 * twice.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  private View view2131558500;

  private View view2131558810;

  public WithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws while binding, naming the field in its message, when the id is
    // missing or the view has another type.
    target.etDrawNum = finder.findRequiredViewAsType(source, R.id.et_draw_num, "field 'etDrawNum'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onclick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131558500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The description names only the method, so a missing head_left view is reported as needed by
    // onclick.
    view = finder.findRequiredView(source, R.id.head_left, "method 'onclick'");
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etDrawNum = null;
    target.etName = null;
    target.etAccount = null;
    target.btnSure = null;

    // Detaching the listeners drops the inner classes that captured target.
    view2131558500.setOnClickListener(null);
    view2131558500 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
