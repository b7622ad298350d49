/*
 * Wires a NowCallCarActivity to the views of its inflated layout using ButterKnife. The
 * constructor looks up each view by resource id through the Finder, checks its type and stores it
 * in the activity's matching field. For ten of those views it also installs a debouncing click
 * listener that forwards to the activity's click method. The binding keeps its own reference to
 * each clickable view, so that unbind, called once at teardown, can detach those listeners after
 * it has nulled every field it set. After unbind the object is spent, and a second call throws.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * T lets the same binding serve NowCallCarActivity or a subclass, and the target field keeps that
 * exact type so the listeners and unbind can use it without casts.
 */
public class NowCallCarActivity_ViewBinding<T extends NowCallCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind reads it first and treats null as the
   * sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the nine View fields below hold only the views that received a click listener. They
   * are kept apart from the activity's fields because unbind nulls those first and still needs
   * these views afterwards to remove the listeners.
   */
  private View headLeftView;

  private View layoutPassengerNumView;

  private View layoutPriceView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View layoutShareView;

  private View layoutNoShareView;

  private View btnPublishView;

  /**
   * target is final because every anonymous listener below captures it. Every lookup is required,
   * so a missing id or a view of another class makes the Finder throw IllegalStateException with
   * the quoted description. Construction then stops partway, and the fields assigned before that
   * point stay set.
   */
  public NowCallCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Clickable views are first fetched as a plain View so the listener can be set on them, and
    // castView then checks the type for the field. The description names both the field and the
    // click method, so a failure message points at either use.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs its
    // next pass, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same click method with the tapped view, so click has to tell
        // the sources apart by that view, for example by its id.
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = finder.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.etStartAddress = finder.findRequiredViewAsType(source, R.id.et_start_address, "field 'etStartAddress'", EditText.class);
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    // line1 is kept as a plain View with no cast, so any view class under that id is accepted.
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
    // The view found under the id layout_start_time is stored in the field layoutPrice; because
    // the id and field names differ, searching for one name will not turn up the other.
    view = finder.findRequiredView(source, R.id.layout_start_time, "field 'layoutPrice' and method 'click'");
    target.layoutPrice = finder.castView(view, R.id.layout_start_time, "field 'layoutPrice'", LinearLayout.class);
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutTime = finder.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.tvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    // tv_1 through tv_4 are bound the same way, each with its own listener and saved view, and all
    // of them report to click.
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
    // ivArrow is the last lookup; once it returns, every field that unbind clears has been set.
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  /**
   * Must run at most once, after the layout is no longer in use; a second call finds target null
   * and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields first drops the activity's references to the views, so the activity no
    // longer holds the view tree.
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
    target.layoutPrice = null;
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

    // Clearing each listener breaks the path from the view back to the activity, since every
    // listener holds target. The saved views are then nulled so this binding holds nothing either.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutPassengerNumView.setOnClickListener(null);
    layoutPassengerNumView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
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

    // Set last, so the guard above only trips after a complete unbind; if an earlier step threw,
    // target would still be set.
    this.target = null;
  }
}
