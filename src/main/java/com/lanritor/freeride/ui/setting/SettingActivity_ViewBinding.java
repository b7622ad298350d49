/*
 * Binds SettingActivity's five views and routes taps on four of them to its click method. The
 * constructor looks up each required id in source, casts it to the field's type and stores the
 * clickable views privately. unbind clears the activity's fields, removes those four listeners and
 * drops target. Binding must happen before the activity reads its fields. unbind works only once,
 * since a second call finds target null and throws.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept, like the next three fields, only so unbind can remove the listener set on that view.
   */
  private View view2131558810;

  private View view2131558681;

  private View view2131558682;

  private View view2131558683;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // head_left is both a field and a click source, so the view is found once and then cast for
    // the field.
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
    view = finder.findRequiredView(source, R.id.layout_account_security, "field 'layoutAccountSecurity' and method 'click'");
    target.layoutAccountSecurity = finder.castView(view, R.id.layout_account_security, "field 'layoutAccountSecurity'", RelativeLayout.class);
    view2131558681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_always_address, "field 'layoutAlwaysAddress' and method 'click'");
    target.layoutAlwaysAddress = finder.castView(view, R.id.layout_always_address, "field 'layoutAlwaysAddress'", RelativeLayout.class);
    view2131558682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_app, "field 'layoutAboutApp' and method 'click'");
    target.layoutAboutApp = finder.castView(view, R.id.layout_about_app, "field 'layoutAboutApp'", RelativeLayout.class);
    view2131558683 = view;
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
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.layoutAccountSecurity = null;
    target.layoutAlwaysAddress = null;
    target.layoutAboutApp = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558681.setOnClickListener(null);
    view2131558681 = null;
    view2131558682.setOnClickListener(null);
    view2131558682 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
