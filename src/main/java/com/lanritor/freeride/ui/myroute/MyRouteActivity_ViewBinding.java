package com.lanritor.freeride.ui.myroute;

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
 * Finds MyRouteActivity's header, title, tab and pager views by id and stores them in the
 * activity's fields. It sends clicks on the left header and both tab labels to the activity's
 * click method. unbind clears those fields, detaches the three listeners and drops the target.
 * unbind can run only once, since a second call throws.
 */
public class MyRouteActivity_ViewBinding<T extends MyRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got click listeners are kept so unbind can remove those listeners.
   */
  private View headLeftView;

  private View tvCompleteView;

  private View tvUnCompleteView;

  public MyRouteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Required lookups throw when the id is missing, and the description names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener ignores a click that comes before an earlier click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'click'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_complete, "field 'tvUnComplete' and method 'click'");
    target.tvUnComplete = finder.castView(view, R.id.tv_un_complete, "field 'tvUnComplete'", TextView.class);
    tvUnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vpRoute = finder.findRequiredViewAsType(source, R.id.vp_route, "field 'vpRoute'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvUnComplete = null;
    target.vpRoute = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvUnCompleteView.setOnClickListener(null);
    tvUnCompleteView = null;

    this.target = null;
  }
}
