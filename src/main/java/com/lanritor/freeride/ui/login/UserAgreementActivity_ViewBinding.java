/*
 * Wires the user-agreement screen's views into its activity's fields and sends taps to its
 * handlers through ButterKnife's debouncing listeners. The constructor looks up each required view
 * in source and assigns the typed fields on target. It keeps the three clickable views so unbind
 * can detach their listeners later. A tap on the checkbox or the agreement text calls target.click
 * and then target.onClick; the header's left view calls only click.
 */
package com.lanritor.freeride.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the checkbox's listener, because the target's own field is
   * nulled separately.
   */
  private View cbUserAgreementView;

  private View tvUserAgreementView;

  private View headLeftView;

  public UserAgreementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // One lookup serves the field and both handlers, so the description names all three for the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.cb_user_agreement, "field 'mCbUserAgreement', method 'click', and method 'onClick'");
    target.mCbUserAgreement = finder.castView(view, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    cbUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click runs before onClick, and both receive the same tapped view.
        target.click(p0);
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement', method 'click', and method 'onClick'");
    target.mTvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onClick(p0);
      }
    });
    // No target field is set for head_left; it is bound only for its click handler.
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
    // target is nulled at the end of unbind, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webview = null;
    target.mCbUserAgreement = null;
    target.mTvUserAgreement = null;

    cbUserAgreementView.setOnClickListener(null);
    cbUserAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
