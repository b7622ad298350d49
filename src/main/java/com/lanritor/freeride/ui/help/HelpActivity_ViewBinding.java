/*
 * Butter Knife view binder for HelpActivity. The constructor looks up each required view in
 * source, stores it in the target's fields and hooks every clickable row to target.click(View).
 * unbind() clears the target fields, then detaches the listeners through views saved in private
 * fields, then drops the target. The constructor must run before unbind, and unbind works once; a
 * second call throws.
 */
package com.lanritor.freeride.ui.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Binds the help rows; every clickable one routes to click(View), which switches on the view id.
 */
public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(); the null check there uses it to spot a repeated unbind.
   */
  protected T target;

  /**
   * Each viewX field keeps a view that got a click listener, so unbind() can remove the listener
   * after the target's own fields are already null.
   */
  private View viewHeadLeft;

  private View viewLayoutInvoice;

  private View viewLayoutCharging;

  private View viewLayoutContact;

  private View viewLayoutBaoxian;

  private View viewLayoutNowversion;

  private View viewLayoutCancledingdan;

  public HelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if head_left is absent from source, and the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has posted back after the first, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_title gets no listener, so it is only assigned and has no viewX field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_invoice, "field 'layoutInvoice' and method 'click'");
    target.layoutInvoice = finder.castView(view, R.id.layout_invoice, "field 'layoutInvoice'", RelativeLayout.class);
    viewLayoutInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charging, "field 'layoutCharging' and method 'click'");
    target.layoutCharging = finder.castView(view, R.id.layout_charging, "field 'layoutCharging'", RelativeLayout.class);
    viewLayoutCharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact, "field 'layoutContact' and method 'click'");
    target.layoutContact = finder.castView(view, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    viewLayoutContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_baoxian, "field 'layoutBaoxian' and method 'click'");
    target.layoutBaoxian = finder.castView(view, R.id.layout_baoxian, "field 'layoutBaoxian'", RelativeLayout.class);
    viewLayoutBaoxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_nowversion only displays text; its row layout_nowversion, bound next, is what takes the
    // click.
    target.mTvNowversion = finder.findRequiredViewAsType(source, R.id.tv_nowversion, "field 'mTvNowversion'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_nowversion, "field 'layoutNowVersion' and method 'click'");
    target.layoutNowVersion = finder.castView(view, R.id.layout_nowversion, "field 'layoutNowVersion'", RelativeLayout.class);
    viewLayoutNowversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cancledingdan, "field 'layoutCancleDingdan' and method 'click'");
    target.layoutCancleDingdan = finder.castView(view, R.id.layout_cancledingdan, "field 'layoutCancleDingdan'", RelativeLayout.class);
    viewLayoutCancledingdan = view;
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
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the activity drop its view references; the listeners are
    // handled afterwards through the saved views.
    target.headLeft = null;
    target.tvTitle = null;
    target.layoutInvoice = null;
    target.layoutCharging = null;
    target.layoutContact = null;
    target.layoutBaoxian = null;
    target.mTvNowversion = null;
    target.layoutNowVersion = null;
    target.layoutCancleDingdan = null;

    // Listeners are removed through the saved views, since the target fields were set to null
    // above.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewLayoutInvoice.setOnClickListener(null);
    viewLayoutInvoice = null;
    viewLayoutCharging.setOnClickListener(null);
    viewLayoutCharging = null;
    viewLayoutContact.setOnClickListener(null);
    viewLayoutContact = null;
    viewLayoutBaoxian.setOnClickListener(null);
    viewLayoutBaoxian = null;
    viewLayoutNowversion.setOnClickListener(null);
    viewLayoutNowversion = null;
    viewLayoutCancledingdan.setOnClickListener(null);
    viewLayoutCancledingdan = null;

    // Cleared last; it marks this binder as spent for the check at the top.
    this.target = null;
  }
}
