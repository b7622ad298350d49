/*
 * Binds an OrderCarActivity to its layout with ButterKnife. The constructor resolves each view by
 * resource id through the Finder, type-checks it, stores it in the activity's matching field and,
 * for ten views, installs a debouncing listener that forwards to the activity's click method. It
 * also binds a distance label, a car-type row, two radio groups with their four buttons, and name
 * and phone inputs, none of which get a listener here. unbind, run once at teardown, nulls every
 * field it set and then detaches the ten listeners through views it saved.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Generic over T so a subclass of OrderCarActivity can reuse this binding; target keeps that type
 * for the listeners and for unbind.
 */
public class OrderCarActivity_ViewBinding<T extends OrderCarActivity> implements Unbinder {
  /**
   * Stays non-null from the constructor until unbind, which uses null as the sign that it already
   * ran.
   */
  protected T target;

  /**
   * These ten View fields mirror the clickable views only. unbind clears the activity's fields
   * before touching the listeners, so it needs its own references to reach those views.
   */
  private View headLeftView;

  private View layoutPassengerNumView;

  private View layoutStartTimeView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View layoutShareView;

  private View layoutNoShareView;

  private View btnPublishView;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the Finder throw
   * IllegalStateException carrying the quoted description, and fields assigned before that point
   * stay set. target is final because the anonymous listeners capture it.
   */
  public OrderCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Found as a plain View first so setOnClickListener works on it, then cast for the
    // RelativeLayout field. The description mentions the click method too, so an error message
    // covers both uses.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener ignores further taps until the main thread loops again, so rapid
    // taps produce a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the one click method, which receives the
        // tapped view and has to branch on it.
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = finder.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.etStartAddress = finder.findRequiredViewAsType(source, R.id.et_start_address, "field 'etStartAddress'", EditText.class);
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    // line1 is stored without a cast, so any view class under that id satisfies it.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.etEndAddress = finder.findRequiredViewAsType(source, R.id.et_end_address, "field 'etEndAddress'", EditText.class);
    target.layoutEnd = finder.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.layout_passenger_num, "field 'layoutPassengerNum' and method 'click'");
    target.layoutPassengerNum = finder.castView(view, R.id.layout_passenger_num, "field 'layoutPassengerNum'", RelativeLayout.class);
    layoutPassengerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTotalTime = finder.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // The view under layout_start_time becomes the field layoutStartTime here and is one of the
    // ten clickable views.
    view = finder.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'click'");
    target.layoutStartTime = finder.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", LinearLayout.class);
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutTime = finder.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.tvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    // tv_1 to tv_4 each get the same treatment: cast to TextView, saved for unbind and wired to
    // click.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'click'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'click'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'click'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'click'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutSelectNum = finder.findRequiredViewAsType(source, R.id.layout_select_num, "field 'layoutSelectNum'", LinearLayout.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvSharePrice = finder.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'click'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNoShare = finder.findRequiredViewAsType(source, R.id.tv_no_share, "field 'tvNoShare'", TextView.class);
    target.tvNoSharePrice = finder.findRequiredViewAsType(source, R.id.tv_no_share_price, "field 'tvNoSharePrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_no_share, "field 'layoutNoShare' and method 'click'");
    target.layoutNoShare = finder.castView(view, R.id.layout_no_share, "field 'layoutNoShare'", LinearLayout.class);
    layoutNoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'click'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // From here on the views are bound without listeners; nothing in this binding reacts to their
    // changes, so selection handling for the radio groups is not done here.
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.layoutCarType = finder.findRequiredViewAsType(source, R.id.layout_car_type, "field 'layoutCarType'", RelativeLayout.class);
    // rgNum and rgOrderForSb are bound as RadioGroup and their buttons separately as RadioButton,
    // so the activity can read either a group or an individual button.
    target.rgNum = finder.findRequiredViewAsType(source, R.id.rg_num, "field 'rgNum'", RadioGroup.class);
    target.rb5 = finder.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb7 = finder.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rbSelf = finder.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", RadioButton.class);
    target.rbOther = finder.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgOrderForSb = finder.findRequiredViewAsType(source, R.id.rg_order_for_sb, "field 'rgOrderForSb'", RadioGroup.class);
    // etOtherName, etOtherPhone and layoutOtherMsg are plain lookups; unbind nulls them along with
    // the rest.
    target.etOtherName = finder.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
    target.etOtherPhone = finder.findRequiredViewAsType(source, R.id.et_other_phone, "field 'etOtherPhone'", EditText.class);
    target.layoutOtherMsg = finder.findRequiredViewAsType(source, R.id.layout_other_msg, "field 'layoutOtherMsg'", LinearLayout.class);
  }

  /**
   * Call once, when the views are no longer needed; a repeat call throws because target is already
   * null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The check runs before anything is cleared, so a second call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all forty fields the constructor set, so the activity stops holding the view tree.
    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.etStartAddress = null;
    target.layoutStart = null;
    target.line1 = null;
    target.etEndAddress = null;
    target.layoutEnd = null;
    target.layoutPassengerNum = null;
    target.tvTotalTime = null;
    target.layoutStartTime = null;
    target.layoutTime = null;
    target.tvPassengerNum = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.layoutSelectNum = null;
    target.tvShare = null;
    target.tvSharePrice = null;
    target.layoutShare = null;
    target.tvNoShare = null;
    target.tvNoSharePrice = null;
    target.layoutNoShare = null;
    target.btnPublish = null;
    target.ivArrow = null;
    target.tvDistance = null;
    target.layoutCarType = null;
    target.rgNum = null;
    target.rb5 = null;
    target.rb7 = null;
    target.rbSelf = null;
    target.rbOther = null;
    target.rgOrderForSb = null;
    target.etOtherName = null;
    target.etOtherPhone = null;
    target.layoutOtherMsg = null;

    // Each saved view drops its listener, removing the view's reference to the activity through
    // the captured target, and then the saved reference itself is cleared.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutPassengerNumView.setOnClickListener(null);
    layoutPassengerNumView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutNoShareView.setOnClickListener(null);
    layoutNoShareView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;

    // Cleared last; if a step above threw, target stays set and the guard would not report the
    // bindings as cleared.
    this.target = null;
  }
}
