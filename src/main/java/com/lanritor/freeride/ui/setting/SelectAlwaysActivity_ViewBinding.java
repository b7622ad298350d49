/*
 * Binds SelectAlwaysActivity's views and click handlers in its constructor and undoes both in
 * unbind. Each view is looked up by id in source and cast to the field's type. The three clickable
 * views are kept in private fields so unbind can detach their listeners. The head_left view has no
 * field in the activity, and its one listener calls click and then onclick. unbind can run only
 * once: after it, target is null and a second call throws IllegalStateException.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class SelectAlwaysActivity_ViewBinding<T extends SelectAlwaysActivity> implements Unbinder {
  protected T target;

  private View view2131558496;

  private View view2131558498;

  private View view2131558810;

  public SelectAlwaysActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises if the id is missing from
    // the layout or the view has another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHomeAdd = finder.findRequiredViewAsType(source, R.id.tv_home_add, "field 'tvHomeAdd'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_add, "field 'layoutHomeAdd' and method 'onclick'");
    target.layoutHomeAdd = finder.castView(view, R.id.layout_home_add, "field 'layoutHomeAdd'", LinearLayout.class);
    view2131558496 = view;
    // DebouncingOnClickListener passes a tap on to doClick only if no other click is already being
    // handled, so rapid taps on different rows don't both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCompanyAdd = finder.findRequiredViewAsType(source, R.id.tv_company_add, "field 'tvCompanyAdd'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_company_add, "field 'layoutCompanyAdd' and method 'onclick'");
    target.layoutCompanyAdd = finder.castView(view, R.id.layout_company_add, "field 'layoutCompanyAdd'", LinearLayout.class);
    view2131558498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_left, "method 'click' and method 'onclick'");
    view2131558810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHomeAdd = null;
    target.layoutHomeAdd = null;
    target.tvCompanyAdd = null;
    target.layoutCompanyAdd = null;

    view2131558496.setOnClickListener(null);
    view2131558496 = null;
    view2131558498.setOnClickListener(null);
    view2131558498 = null;
    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
