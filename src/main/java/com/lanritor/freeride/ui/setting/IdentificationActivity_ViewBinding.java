/*
 * Connects an IdentificationActivity to its layout with ButterKnife. The constructor finds each
 * required view by id and fills the activity's fields. It sends taps on the two photo labels, the
 * confirm button and the header's left area to the activity's single click method, which tells
 * them apart by view id. Those four views are kept here so that unbind can remove their listeners.
 * unbind then nulls every field it set and marks the binding as spent, so the activity must not
 * touch its views afterwards.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class IdentificationActivity_ViewBinding<T extends IdentificationActivity> implements Unbinder {
  /**
   * The bound activity, cleared by unbind. A null value here means the bindings are already
   * released.
   */
  protected T target;

  private View tvCertificateFrontView;

  /**
   * Kept only so unbind can remove this label's click listener.
   */
  private View tvCertificateInsideView;

  private View btnSureView;

  private View headLeftView;

  public IdentificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // headRight and the two preview images are bound as fields only and get no click handler.
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.etRealName = finder.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = finder.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // The front-photo label has both a field and a click handler, so one lookup serves both. The
    // view is kept for listener removal.
    view = finder.findRequiredView(source, R.id.tv_certificate_front, "field 'tvCertificateFront' and method 'click'");
    target.tvCertificateFront = finder.castView(view, R.id.tv_certificate_front, "field 'tvCertificateFront'", TextView.class);
    tvCertificateFrontView = view;
    // The debouncing listener drops a tap that arrives before the reset of the previous tap has
    // run on the main thread, so a quick double tap does not open the photo window twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCertificateFront = finder.findRequiredViewAsType(source, R.id.iv_certificate_front, "field 'ivCertificateFront'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_certificate_inside, "field 'tvCertificateInside' and method 'click'");
    target.tvCertificateInside = finder.castView(view, R.id.tv_certificate_inside, "field 'tvCertificateInside'", TextView.class);
    tvCertificateInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCertificateInside = finder.findRequiredViewAsType(source, R.id.iv_certificate_inside, "field 'ivCertificateInside'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The header's left area is bound only for clicks; the activity has no field for it.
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
    // Because target is nulled at the end of this method, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.headRight = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.tvCertificateFront = null;
    target.ivCertificateFront = null;
    target.tvCertificateInside = null;
    target.ivCertificateInside = null;
    target.btnSure = null;

    // Listeners are removed before the references are dropped. Otherwise a later tap would call
    // click on an activity whose fields are already null.
    tvCertificateFrontView.setOnClickListener(null);
    tvCertificateFrontView = null;
    tvCertificateInsideView.setOnClickListener(null);
    tvCertificateInsideView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
