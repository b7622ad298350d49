/*
 * Fills RechargeRecardActivity's annotated view fields from the layout and sends clicks on
 * head_left to its click method through a debouncing listener. The constructor fails through
 * findRequiredView when an id is missing. unbind nulls the fields, detaches the one listener and
 * drops the target.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class RechargeRecardActivity_ViewBinding<T extends RechargeRecardActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then refuses to run again.
   */
  protected T target;

  private View headLeftView;

  public RechargeRecardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // click takes no argument, so the clicked view is not passed on.
        target.click();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvRecharge = finder.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvRecharge'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.lvRecharge = null;
    target.mRefreshView = null;

    // The listener captures target, so it is removed before the view reference is released.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
