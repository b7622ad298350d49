/*
 * Connects a FrequentlyUsedActivity to its layout with ButterKnife. The constructor finds each
 * required view by id, fills the activity's fields and sends taps on the home row, the company row
 * and the header's left area to the activity's click method. Those three views are kept here so
 * unbind can remove their listeners. unbind then clears the activity's fields and spends the
 * binding.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class FrequentlyUsedActivity_ViewBinding<T extends FrequentlyUsedActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which lets a repeated unbind call be
   * detected.
   */
  protected T target;

  private View layoutHomeView;

  private View layoutCompanyView;

  private View headLeftView;

  public FrequentlyUsedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSetHome = finder.findRequiredViewAsType(source, R.id.tv_set_home, "field 'tvSetHome'", TextView.class);
    // The home row has both a field and a click handler, so one lookup serves both and the view is
    // kept for listener removal.
    view = finder.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'click'");
    target.layoutHome = finder.castView(view, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    layoutHomeView = view;
    // The debouncing listener drops a tap that arrives before the reset of the previous tap has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSetCompany = finder.findRequiredViewAsType(source, R.id.tv_set_company, "field 'tvSetCompany'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'click'");
    target.layoutCompany = finder.castView(view, R.id.layout_company, "field 'layoutCompany'", RelativeLayout.class);
    layoutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The header's left area is bound only for clicks; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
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
    // Because target is nulled last, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSetHome = null;
    target.layoutHome = null;
    target.tvSetCompany = null;
    target.layoutCompany = null;

    // Listeners go before the references. Otherwise a later tap would still reach click on an
    // activity whose fields are null.
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    layoutCompanyView.setOnClickListener(null);
    layoutCompanyView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
