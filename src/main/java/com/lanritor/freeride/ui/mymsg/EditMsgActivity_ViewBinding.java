/*
 * Finds each view of EditMsgActivity by resource id, stores it in the activity's fields, and sends
 * clicks on the complete button, the head image and the left header to the activity's onclic
 * method. The constructor does every lookup and all listener wiring at once. unbind later clears
 * the activity's fields, detaches the three listeners and drops the target. unbind can run only
 * once, since a second call throws.
 */
package com.lanritor.freeride.ui.mymsg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class EditMsgActivity_ViewBinding<T extends EditMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got click listeners are kept here so unbind can detach them; the head_left view is
   * kept only for this, because the activity has no field for it.
   */
  private View btnCompleteView;

  private View ivHeadView;

  private View headLeftView;

  public EditMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout, and the quoted description
    // names the field or method that needed it.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etTrade = finder.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
    target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etProfession = finder.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onclic'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    // The debouncing listener ignores a click that comes before an earlier click's reset has run,
    // so a fast double tap reaches onclic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onclic'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    });
    // head_left is bound only for its click, so no activity field is set here.
    view = finder.findRequiredView(source, R.id.head_left, "method 'onclic'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.etAge = null;
    target.etTrade = null;
    target.etCompany = null;
    target.etProfession = null;
    target.btnComplete = null;
    target.ivHead = null;

    // Removing the listeners means the anonymous listeners, which hold the target, are no longer
    // reachable from these views.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
