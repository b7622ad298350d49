/*
 * Butter Knife binder for BillActivity. The constructor looks up each required view in source,
 * assigns it to the target and wires three debounced click listeners, keeping those views.
 * unbind() clears the target fields, then detaches those listeners, then drops the target; a
 * second call throws.
 */
package com.lanritor.freeride.ui.money;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Binds the invoice form header, tabs and pager. head_left calls click(); tv_online and tv_paper
 * call click(View).
 */
public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  private View viewHeadLeft;

  private View viewTvOnline;

  private View viewTvPaper;

  public BillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    viewHeadLeft = view;
    // head_left's listener drops the clicked view, since the target's handler for it takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'click'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    viewTvOnline = view;
    // Both tabs pass the clicked view p0, so one handler can tell tv_online from tv_paper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paper, "field 'tvPaper' and method 'click'");
    target.tvPaper = finder.castView(view, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    viewTvPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // vp_bill is bound without a listener; what it pages is left to the activity.
    target.vpBill = finder.findRequiredViewAsType(source, R.id.vp_bill, "field 'vpBill'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from using released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvOnline = null;
    target.tvPaper = null;
    target.vpBill = null;

    // Listeners are detached through the saved views, because the target fields are already null.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewTvPaper.setOnClickListener(null);
    viewTvPaper = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
