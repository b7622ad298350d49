/*
 * Looks up each view of the car-details screen in source and assigns it to the matching field of
 * CarMsgActivity; Finder raises an error if a required view is missing or has the wrong type. Only
 * head_left gets a listener, and it calls target.click, which finishes the activity. The head_left
 * view is kept so unbind can detach that listener. unbind nulls all nineteen fields, then the
 * listener, then target, so a later call throws IllegalStateException.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarMsgActivity_ViewBinding<T extends CarMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the head_left listener.
   */
  private View headLeftView;

  public CarMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // One lookup serves both the headLeft field and the click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener drops repeated taps that come close together, so click, and with it
    // finish, does not run once for each rapid tap.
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
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvCarColor = finder.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvReputationValue = finder.findRequiredViewAsType(source, R.id.tv_reputation_value, "field 'tvReputationValue'", TextView.class);
    target.tvRouteKm = finder.findRequiredViewAsType(source, R.id.tv_route_km, "field 'tvRouteKm'", TextView.class);
    target.ivCall = finder.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvRemainMinute = finder.findRequiredViewAsType(source, R.id.tv_remain_minute, "field 'tvRemainMinute'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCarMsg = finder.findRequiredViewAsType(source, R.id.tv_car_msg, "field 'tvCarMsg'", TextView.class);
    target.layoutTip = finder.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", RelativeLayout.class);
    target.lvCarImg = finder.findRequiredViewAsType(source, R.id.lv_car_img, "field 'lvCarImg'", ListView.class);
    // The view with id textView fills the tvBx field, so renaming that id in the layout breaks
    // this lookup.
    target.tvBx = finder.findRequiredViewAsType(source, R.id.textView, "field 'tvBx'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.ivDriver = null;
    target.tvDriverName = null;
    target.driverSex = null;
    target.layout1 = null;
    target.tvPlateNumber = null;
    target.tvCarColor = null;
    target.tvCarType = null;
    target.tvReputationValue = null;
    target.tvRouteKm = null;
    target.ivCall = null;
    target.tvRemainMinute = null;
    target.tvTips = null;
    target.tvCarMsg = null;
    target.layoutTip = null;
    target.lvCarImg = null;
    target.tvBx = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    // Cleared last; from here on, unbind throws instead of touching released views.
    this.target = null;
  }
}
