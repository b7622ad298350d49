/*
 * Attaches a CheckingActivity to its inflated layout and detaches it again in unbind, which may
 * run only once.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Binds tvTitle and sends head_left clicks to click(View).
 */
public class CheckingActivity_ViewBinding<T extends CheckingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewHeadLeft;

  public CheckingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the layout has no head_left view, so a layout change fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    viewHeadLeft = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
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
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;

    this.target = null;
  }
}
