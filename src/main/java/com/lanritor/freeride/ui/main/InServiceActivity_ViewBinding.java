/*
 * Binds InServiceActivity's views and click handlers, and releases them again. The constructor
 * looks up each required view in the source through the Finder and stores it in the matching field
 * of the target. It then attaches debouncing click listeners to head_left, tv_car_msg and
 * layout_tip, and each listener forwards the clicked view to target.click. The three clickable
 * views are kept in fields so that unbind can remove their listeners. unbind nulls every field it
 * set, detaches the listeners and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InServiceActivity_ViewBinding<T extends InServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners; layout_tip has a listener but no field in the
   * activity.
   */
  private View headLeftView;

  private View tvCarMsgView;

  private View layoutTipView;

  public InServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // The description string names the field and method in the error raised when the view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener passes a click to doClick while ignoring rapid repeat clicks, so
    // one tap leads to one call of target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDriver = finder.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", CircleImageView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverSex = finder.findRequiredViewAsType(source, R.id.driver_sex, "field 'driverSex'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvCarColor = finder.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvReputationValue = finder.findRequiredViewAsType(source, R.id.tv_reputation_value, "field 'tvReputationValue'", TextView.class);
    target.tvRouteKm = finder.findRequiredViewAsType(source, R.id.tv_route_km, "field 'tvRouteKm'", TextView.class);
    target.ivCall = finder.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvRemainMinute = finder.findRequiredViewAsType(source, R.id.tv_remain_minute, "field 'tvRemainMinute'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_car_msg, "field 'tvCarMsg' and method 'click'");
    target.tvCarMsg = finder.castView(view, R.id.tv_car_msg, "field 'tvCarMsg'", TextView.class);
    tvCarMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // layout_tip is looked up only to attach the click handler; nothing on the target stores it.
    view = finder.findRequiredView(source, R.id.layout_tip, "method 'click'");
    layoutTipView = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.ivDriver = null;
    target.tvDriverName = null;
    target.driverSex = null;
    target.textView = null;
    target.tvPlateNumber = null;
    target.tvCarColor = null;
    target.tvCarType = null;
    target.tvReputationValue = null;
    target.tvRouteKm = null;
    target.ivCall = null;
    target.tvRemainMinute = null;
    target.tvTips = null;
    target.tvCarMsg = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvCarMsgView.setOnClickListener(null);
    tvCarMsgView = null;
    layoutTipView.setOnClickListener(null);
    layoutTipView = null;

    this.target = null;
  }
}
