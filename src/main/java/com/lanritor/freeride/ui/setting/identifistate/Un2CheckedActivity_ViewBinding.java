/*
 * Attaches an Un2CheckedActivity to its layout: two TextView fields and two buttons whose clicks
 * both reach click(View), which receives the clicked view so it can tell them apart.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Binds tvTitle and mReason and sends head_left and btn_to_change clicks to click(View).
 */
public class Un2CheckedActivity_ViewBinding<T extends Un2CheckedActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can clear their listeners.
   */
  private View viewHeadLeft;

  private View viewBtnToChange;

  public Un2CheckedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // mReason must be a TextView; findRequiredViewAsType throws if the reason view is missing or
    // has another type.
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The local view is reused for the second button; the fields, not the local, keep each button
    // for unbind.
    view = finder.findRequiredView(source, R.id.btn_to_change, "method 'click'");
    viewBtnToChange = view;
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
    // Calling unbind twice throws here rather than reaching the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mReason = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity once it is
    // unbound.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewBtnToChange.setOnClickListener(null);
    viewBtnToChange = null;

    this.target = null;
  }
}
