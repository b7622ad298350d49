/*
 * Fills every @BindView field of a CostDetailActivity with its view found under the given source,
 * and routes clicks on head_left, btn_pay and btn_evaluate to the activity's click method. The
 * constructor does all lookups at once and keeps the three clickable views so unbind can detach
 * their listeners later. unbind nulls each field, and because target is cleared at the end, it
 * works only once.
 */
package com.lanritor.freeride.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Generic in T, so a subclass of the activity can reuse the same binding.
 */
public class CostDetailActivity_ViewBinding<T extends CostDetailActivity> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared; unbind checks this first.
   */
  protected T target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners after the
   * fields are nulled.
   */
  private View headLeftView;

  private View btnPayView;

  private View btnEvaluateView;

  public CostDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field, and the method where there is one, in the error
    // ButterKnife raises if the id is missing or the view has another type.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Clickable views are first found as plain Views and then cast, so one instance serves both
    // the field and the listener; the `view` local is reused for each.
    View view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the previous one, and then forwards the view to target.click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDriver = finder.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.ivDriverSex = finder.findRequiredViewAsType(source, R.id.iv_driver_sex, "field 'ivDriverSex'", ImageView.class);
    target.tvCarMsg = finder.findRequiredViewAsType(source, R.id.tv_car_msg, "field 'tvCarMsg'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.layoutCheckDetail = finder.findRequiredViewAsType(source, R.id.layout_check_detail, "field 'layoutCheckDetail'", LinearLayout.class);
    target.gvTab = finder.findRequiredViewAsType(source, R.id.gv_tab, "field 'gvTab'", GridView.class);
    target.etEvaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'click'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.layoutEvaluate = finder.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'layoutEvaluate'", LinearLayout.class);
    target.layoutPay = finder.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'click'");
    target.btnEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvAfterCount = finder.findRequiredViewAsType(source, R.id.tv_after_count_price, "field 'tvAfterCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of acting on listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.ivDriver = null;
    target.ivDriverSex = null;
    target.tvCarMsg = null;
    target.tvCost = null;
    target.layoutCheckDetail = null;
    target.gvTab = null;
    target.etEvaluate = null;
    target.btnPay = null;
    target.ratingBar = null;
    target.layoutEvaluate = null;
    target.layoutPay = null;
    target.btnEvaluate = null;
    target.tvDriverName = null;
    target.tvAfterCount = null;

    // Listeners are removed after the fields are nulled, using the stored views, so the views stop
    // calling into the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;

    // Cleared last so any later unbind call hits the check above.
    this.target = null;
  }
}
