/*
 * Looks up the views of a BillListActivity layout by id, stores them in the activity's fields, and
 * sends taps on four of those views to the activity's click method. The constructor does every
 * lookup and listener hookup in one pass. unbind later clears the same fields and listeners, and
 * it may run only once, because a second call finds target null and throws. The four clickable
 * views are also kept in private fields so that unbind can still reach them after the activity's
 * own fields are nulled.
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

public class BillListActivity_ViewBinding<T extends BillListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  private View headLeftView;

  private View tvHeadRightView;

  private View mTvUseView;

  private View mTvUsedView;

  public BillListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // findRequiredView fails when the id is absent from source, so every id used here must exist
    // in the layout; the description string names the field and the method for that failure.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Every listener forwards the tapped view itself, so the shared click method gets a different
    // view for each of the four ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'click'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mVpBill = finder.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'click'");
    target.mTvUse = finder.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
    mTvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_used, "field 'mTvUsed' and method 'click'");
    target.mTvUsed = finder.castView(view, R.id.tv_used, "field 'mTvUsed'", TextView.class);
    mTvUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulls below still reach the activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.mVpBill = null;
    target.mTvUse = null;
    target.mTvUsed = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    mTvUseView.setOnClickListener(null);
    mTvUseView = null;
    mTvUsedView.setOnClickListener(null);
    mTvUsedView = null;
  }
}
