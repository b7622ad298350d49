/*
 * The constructor looks up the title, name and card text views of a CheckedActivity and sends
 * clicks on head_left and again to its click method. unbind undoes each of those steps.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class CheckedActivity_ViewBinding<T extends CheckedActivity> implements Unbinder {
  protected T target;

  private View view2131558543;

  private View view2131558810;

  /**
   * ButterKnife's findRequired lookups throw if an id is absent from source, so the layout must
   * contain all five ids used here.
   */
  public CheckedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mNName = finder.findRequiredViewAsType(source, R.id.name, "field 'mNName'", TextView.class);
    target.mCard = finder.findRequiredViewAsType(source, R.id.card, "field 'mCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.again, "method 'click'");
    view2131558543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check catch a second unbind, which then throws
    // instead of clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mNName = null;
    target.mCard = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // callbacks into the activity.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;
    view2131558543.setOnClickListener(null);
    view2131558543 = null;

    this.target = null;
  }
}
