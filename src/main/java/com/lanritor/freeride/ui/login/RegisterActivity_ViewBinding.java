/*
 * Binds the registration screen's views to RegisterActivity fields. Clicks on the back header, the
 * get-code link, the next button and the agreement link go to the activity's click method. The
 * constructor resolves every view through the Finder and keeps the four clickable views in private
 * fields so unbind can detach their listeners. unbind clears each activity field, removes the
 * listeners and drops the target, after which a second call throws.
 */
package com.lanritor.freeride.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; that null is the only marker of a cleared binding.
   */
  protected T target;

  /**
   * These four fields keep the clickable views, so their listeners can still be removed after the
   * activity's own fields are cleared.
   */
  private View view2131558810;

  private View view2131558534;

  private View view2131558570;

  private View view2131558673;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the view is missing or has the
    // wrong type.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The header is fetched as a plain View and cast to RelativeLayout for the field, and the same
    // instance gets the listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to click, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepeatPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'etRepeatPwd'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    target.etInviteCode = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // The get-code link is both a field, which RegisterActivity's countdown updates, and a click
    // source.
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    view2131558534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131558570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'click'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131558673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox gets no listener; toRegister reads its checked state directly.
    target.cbUserAgreement = finder.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etPwd = null;
    target.etRepeatPwd = null;
    target.etCheckcode = null;
    target.etInviteCode = null;
    target.tvGetCheckcode = null;
    target.btnNext = null;
    target.tvUserAgreement = null;
    target.cbUserAgreement = null;

    // Listeners are removed after the activity fields are cleared; this order works because these
    // private fields still hold the views.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558534.setOnClickListener(null);
    view2131558534 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;
    view2131558673.setOnClickListener(null);
    view2131558673 = null;

    this.target = null;
  }
}
