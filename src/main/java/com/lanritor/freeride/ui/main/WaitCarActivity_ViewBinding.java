/*
 * Looks up the views of a WaitCarActivity layout, stores them in the activity's fields, and sends
 * clicks on four of them to the activity's click method. The constructor finds each view in source
 * by resource id through the Finder. It then casts the view to the declared widget type and
 * assigns it to the target. For the four clickable views it also keeps the view in a private field
 * and attaches a debouncing listener. unbind undoes all of this: it nulls every target field,
 * detaches the four listeners and drops the target, so it can succeed only once after
 * construction.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitCarActivity_ViewBinding<T extends WaitCarActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared and makes a second unbind throw.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as on the target because unbind nulls the target fields
   * first and still needs these references to remove the listeners.
   */
  private View view2131558810;

  private View view2131558813;

  private View view2131558780;

  private View view2131558547;

  public WaitCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, so the same instance is both cast
    // into the target field and given the listener.
    View view;
    // The quoted description is handed to the Finder, which uses it to name the field when the
    // required view is absent or of another type.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, so a
    // quick double tap reaches click once. All four listeners call the same click method, which
    // has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.ivHeadRight = finder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'click'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etStartAddress = finder.findRequiredViewAsType(source, R.id.et_start_address, "field 'etStartAddress'", EditText.class);
    target.etEndAddress = finder.findRequiredViewAsType(source, R.id.et_end_address, "field 'etEndAddress'", EditText.class);
    target.tvPersonNum = finder.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDriver = finder.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", CircleImageView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverSex = finder.findRequiredViewAsType(source, R.id.driver_sex, "field 'driverSex'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvCarColor = finder.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvReputationValue = finder.findRequiredViewAsType(source, R.id.tv_reputation_value, "field 'tvReputationValue'", TextView.class);
    target.tvRouteKm = finder.findRequiredViewAsType(source, R.id.tv_route_km, "field 'tvRouteKm'", TextView.class);
    // ivCall is both a field and a click source, like headLeft and headRight. The view is cast
    // after lookup so the field gets its ImageView type while the raw view gets the listener.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'click'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131558780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvRemainMinute = finder.findRequiredViewAsType(source, R.id.tv_remain_minute, "field 'tvRemainMinute'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_car_msg, "field 'tvCarMsg' and method 'click'");
    target.tvCarMsg = finder.castView(view, R.id.tv_car_msg, "field 'tvCarMsg'", TextView.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that the null check and all the clearing below work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these fields from the activity sees null rather than a view from
    // the old layout.
    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.headRight = null;
    target.etStartAddress = null;
    target.etEndAddress = null;
    target.tvPersonNum = null;
    target.tvTime = null;
    target.ivDriver = null;
    target.tvDriverName = null;
    target.driverSex = null;
    target.textView = null;
    target.layout1 = null;
    target.tvPlateNumber = null;
    target.tvCarColor = null;
    target.tvCarType = null;
    target.tvReputationValue = null;
    target.tvRouteKm = null;
    target.ivCall = null;
    target.tvRemainMinute = null;
    target.tvCarMsg = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // references target.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;
    view2131558780.setOnClickListener(null);
    view2131558780 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;

    // Cleared last, so that any further unbind call fails the check above.
    this.target = null;
  }
}
