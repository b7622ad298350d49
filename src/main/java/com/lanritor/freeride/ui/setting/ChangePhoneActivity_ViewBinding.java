/*
 * Connects a ChangePhoneActivity to its layout with ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's fields. It also sends taps on the check-code
 * text, the confirm button and the header's left area to the activity's click method. The three
 * tappable views are kept here so that unbind can later remove their listeners and clear the
 * activity's fields, after which this binding cannot be used again.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs and is null afterwards, which is how a second
   * unbind call is caught.
   */
  protected T target;

  private View tvGetCheckcodeView;

  private View btnSureView;

  private View headLeftView;

  /**
   * Every lookup is required. The description string names the field or method, so a missing or
   * wrongly typed view fails with a message saying which binding broke.
   */
  public ChangePhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    // This view has both a field and a click handler, so it is found once, cast for the field and
    // kept in tvGetCheckcodeView so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    // The debouncing listener drops a tap that arrives before the reset of the previous tap has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etNewPhone = finder.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The header's left area has no field on the activity, only the click route, so only its view
    // reference is kept.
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
    // target is cleared at the end of this method, so a second unbind call throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPhone = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.etNewPhone = null;
    target.btnSure = null;

    // Listeners are removed before the references are dropped. A listener left in place would
    // still call click on an activity whose view fields are now null.
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
