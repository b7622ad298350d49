/*
 * Connects BillInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view id through the Finder, casts the view to the field's type and
 * stores it on the target. It also attaches click listeners to the two header views. unbind
 * reverses all of this by nulling every field, detaching both listeners and dropping the target,
 * so it can run only once per binding.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class BillInfoActivity_ViewBinding<T extends BillInfoActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View ivLeftView;

  private View headLeftView;

  public BillInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the error raised if
    // this id is not found in the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // Both header views forward to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_left, "field 'mHeadLeft' and method 'onViewClicked'");
    target.mHeadLeft = finder.castView(view, R.id.head_left, "field 'mHeadLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no listener, so each one needs only a single lookup-and-cast call.
    // A view of the wrong type fails here at bind time rather than on later use.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'mTvHeadRight'", TextView.class);
    target.mIvHeadRight = finder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mHeadRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", RelativeLayout.class);
    target.mLayviTitlebar = finder.findRequiredViewAsType(source, R.id.layvi_titlebar, "field 'mLayviTitlebar'", LinearLayout.class);
    target.mEtCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", TextView.class);
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", TextView.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", TextView.class);
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLayoutMoreMsg = finder.findRequiredViewAsType(source, R.id.layout_more_msg, "field 'mLayoutMoreMsg'", RelativeLayout.class);
    target.mEtReceiver = finder.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", TextView.class);
    target.mLPaper = finder.findRequiredViewAsType(source, R.id.l_paper, "field 'mLPaper'", LinearLayout.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mEtArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", TextView.class);
    target.mIvArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLayoutArea = finder.findRequiredViewAsType(source, R.id.layout_area, "field 'mLayoutArea'", LinearLayout.class);
    target.mEtAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", TextView.class);
    target.mEtEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", TextView.class);
    target.mLOnline = finder.findRequiredViewAsType(source, R.id.l_online, "field 'mLOnline'", LinearLayout.class);
    target.mBillTvIsMail = finder.findRequiredViewAsType(source, R.id.bill_tv_isMail, "field 'mBillTvIsMail'", TextView.class);
    target.mBillLIsMail = finder.findRequiredViewAsType(source, R.id.bill_l_isMail, "field 'mBillLIsMail'", LinearLayout.class);
    target.mBillTvKaiju = finder.findRequiredViewAsType(source, R.id.bill_tv_kaiju, "field 'mBillTvKaiju'", TextView.class);
    target.mBillLKaiju = finder.findRequiredViewAsType(source, R.id.bill_l_kaiju, "field 'mBillLKaiju'", LinearLayout.class);
    target.mLTheEnd = finder.findRequiredViewAsType(source, R.id.l_theEnd, "field 'mLTheEnd'", LinearLayout.class);
    target.mBillTvReason = finder.findRequiredViewAsType(source, R.id.bill_tv_reason, "field 'mBillTvReason'", TextView.class);
    target.mBillLReason = finder.findRequiredViewAsType(source, R.id.bill_l_reason, "field 'mBillLReason'", LinearLayout.class);
    target.mBillTvNei = finder.findRequiredViewAsType(source, R.id.bill_tv_nei, "field 'mBillTvNei'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.mIvLeft = null;
    target.mHeadLeft = null;
    target.mTvTitle = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mHeadRight = null;
    target.mLayviTitlebar = null;
    target.mEtCompany = null;
    target.mEtCode = null;
    target.mEtContent = null;
    target.mTvMoney = null;
    target.mLayoutMoreMsg = null;
    target.mEtReceiver = null;
    target.mLPaper = null;
    target.mEtPhone = null;
    target.mEtArea = null;
    target.mIvArrow = null;
    target.mLayoutArea = null;
    target.mEtAddress = null;
    target.mEtEmail = null;
    target.mLOnline = null;
    target.mBillTvIsMail = null;
    target.mBillLIsMail = null;
    target.mBillTvKaiju = null;
    target.mBillLKaiju = null;
    target.mLTheEnd = null;
    target.mBillTvReason = null;
    target.mBillLReason = null;
    target.mBillTvNei = null;

    // The listeners are removed from the saved views so the anonymous listeners, which capture
    // target, no longer reach the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
