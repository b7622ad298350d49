/*
 * Finds RouteFragment's ListView and pull-to-refresh container by id and stores them in its
 * fields; unbind sets both fields back to null and drops the target.
 */
package com.lanritor.freeride.ui.myroute;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class RouteFragment_ViewBinding<T extends RouteFragment> implements Unbinder {
  protected T target;

  public RouteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvRoute = finder.findRequiredViewAsType(source, R.id.lv_route, "field 'lvRoute'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRoute = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
