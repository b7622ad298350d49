/*
 * Looks up the invite screen's title, list and pull-to-refresh views in the given source and
 * stores them in the target activity's fields. Clicks on head_left go to the target's no-argument
 * click(). That clicked view is kept so unbind() can detach its listener. unbind() then clears
 * every field it set and drops the target, so a second call throws.
 */
package com.lanritor.freeride.ui.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class MyInviteActivity_ViewBinding<T extends MyInviteActivity> implements Unbinder {
  protected T target;

  private View view2131558810;

  public MyInviteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvInvite = finder.findRequiredViewAsType(source, R.id.lv_invite, "field 'lvInvite'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    view2131558810 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.lvInvite = null;
    target.mRefreshView = null;

    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
