/*
 * The constructor looks up the fragment's list view and pull-to-refresh view and assigns them to
 * its fields. unbind sets both fields to null and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.lanritor.freeride.ui.myroute;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class RouteUnFragment_ViewBinding<T extends RouteUnFragment> implements Unbinder {
  protected T target;

  public RouteUnFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the error message
    // names the field.
    target.lvRoute = finder.findRequiredViewAsType(source, R.id.lv_route, "field 'lvRoute'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRoute = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
