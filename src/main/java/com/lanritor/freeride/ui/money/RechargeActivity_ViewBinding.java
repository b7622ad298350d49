/*
 * Fills RechargeActivity's annotated view fields from the layout and routes clicks on head_left,
 * head_right and btn_recharge to its click method through debouncing listeners. The constructor
 * does every lookup at once and fails through findRequiredView when an id is missing. It keeps the
 * three clickable views so unbind can detach their listeners, null every field and drop the
 * target.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks bindings that were already cleared.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View headLeftView;

  private View headRightView;

  private View btnRechargeView;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // A single lookup both fills headLeft and gets a listener attached, so the description names
    // the field and the method for the error message.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // passes the clicked view on so click() can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'click'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.gvRechargeTab = finder.findRequiredViewAsType(source, R.id.gv_recharge_tab, "field 'gvRechargeTab'", GridView.class);
    target.etRechargeMoney = finder.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'click'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.rgPay = finder.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.headRight = null;
    target.gvRechargeTab = null;
    target.etRechargeMoney = null;
    target.btnRecharge = null;
    target.rgPay = null;

    // The listeners capture target, so they are removed before the views are released.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    this.target = null;
  }
}
