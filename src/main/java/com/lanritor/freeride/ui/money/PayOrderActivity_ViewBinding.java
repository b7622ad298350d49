/*
 * Wires PayOrderActivity's views. The constructor looks up each required view in the source, casts
 * it and stores it in the matching activity field. For the seven clickable views it also keeps its
 * own reference and attaches a debouncing listener that forwards to the activity's click method.
 * unbind reverses this: it clears every activity field, removes each stored listener and drops the
 * target, so a second call throws. The description strings passed to the finder only label the
 * view in the error raised when it is missing or of the wrong type.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.BlackEditText;

// Generated code from Butter Knife. Do not modify!
public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clicked view so that unbind can remove its listener after
   * the activity's fields are cleared.
   */
  private View view2131558658;

  private View view2131558663;

  private View view2131558664;

  private View view2131558659;

  private View view2131558660;

  private View view2131558661;

  private View view2131558662;

  public PayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, so every id named here must
    // exist in activity_pay_order.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131558658 = view;
    // DebouncingOnClickListener drops taps that arrive before its reset runs on the main thread,
    // so a quick double tap on pay reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", BlackEditText.class);
    view = finder.findRequiredView(source, R.id.tv_select_coupon, "field 'tvSelectCoupon' and method 'click'");
    target.tvSelectCoupon = finder.castView(view, R.id.tv_select_coupon, "field 'tvSelectCoupon'", TextView.class);
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'click'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131558664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAfterCount = finder.findRequiredViewAsType(source, R.id.tv_after_count_price, "field 'tvAfterCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_ye_pay, "field 'tvYePay' and method 'click'");
    target.tvYePay = finder.castView(view, R.id.tv_ye_pay, "field 'tvYePay'", TextView.class);
    view2131558659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_pay, "field 'tvWxPay' and method 'click'");
    target.tvWxPay = finder.castView(view, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zfb_pay, "field 'tvZfbPay' and method 'click'");
    target.tvZfbPay = finder.castView(view, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
    view2131558661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_pwd, "field 'tvSetPwd' and method 'click'");
    target.tvSetPwd = finder.castView(view, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    view2131558662 = view;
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
    // The null check turns a second unbind into an IllegalStateException instead of a
    // NullPointerException on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvPrice = null;
    target.tvBalance = null;
    target.etPwd = null;
    target.tvSelectCoupon = null;
    target.tvPay = null;
    target.tvAfterCount = null;
    target.tvYePay = null;
    target.tvWxPay = null;
    target.tvZfbPay = null;
    target.tvSetPwd = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;
    view2131558664.setOnClickListener(null);
    view2131558664 = null;
    view2131558659.setOnClickListener(null);
    view2131558659 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558661.setOnClickListener(null);
    view2131558661 = null;
    view2131558662.setOnClickListener(null);
    view2131558662 = null;

    this.target = null;
  }
}
