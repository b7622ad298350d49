/*
 * Sets each `@BindView` field of the fragment from the source by id and hooks the commit button
 * and area row to `click()` and `select()`. `unbind` undoes all of it: it nulls every bound field,
 * detaches both listeners and clears the target. A second `unbind` throws.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class FragmentPaperBill_ViewBinding<T extends FragmentPaperBill> implements Unbinder {
  /**
   * Kept until `unbind`; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the views that got click listeners so `unbind` can detach them.
   */
  private View view2131558733;

  private View view2131558516;

  public FragmentPaperBill_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the layout or the view is not of
    // the given type.
    target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.layoutMoreMsg = finder.findRequiredViewAsType(source, R.id.layout_more_msg, "field 'layoutMoreMsg'", RelativeLayout.class);
    target.etReceiver = finder.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131558733 = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'select'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    view2131558516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCompany = null;
    target.etContent = null;
    target.tvMoney = null;
    target.layoutMoreMsg = null;
    target.etReceiver = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvTips = null;
    target.btnCommit = null;
    target.layoutArea = null;
    target.etCode = null;

    // Detaches the listeners so the views no longer hold the anonymous classes that reference the
    // target.
    view2131558733.setOnClickListener(null);
    view2131558733 = null;
    view2131558516.setOnClickListener(null);
    view2131558516 = null;

    this.target = null;
  }
}
