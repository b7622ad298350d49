/*
 * Fills GuideActivity's pager and skip-text fields from its layout and sets them back to null in
 * unbind.
 */
package com.lanritor.freeride.ui.welcome;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

/**
 * Binds the guide pager and the skip text; the skip listener is set in code.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Either lookup throws if its id is missing or the view has another type, so a broken layout
   * fails at bind time.
   */
  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvJump = finder.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvJump = null;

    this.target = null;
  }
}
