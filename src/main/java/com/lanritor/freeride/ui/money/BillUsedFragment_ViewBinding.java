/*
 * Fills a BillUsedFragment's list and refresh-view fields from the inflated view, and unbind nulls
 * them again. There are no listeners to detach. A second unbind throws because target is already
 * null.
 */
package com.lanritor.freeride.ui.money;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class BillUsedFragment_ViewBinding<T extends BillUsedFragment> implements Unbinder {
  protected T target;

  public BillUsedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids are required, so each must exist in the layout or the lookup fails.
    target.mLvBill = finder.findRequiredViewAsType(source, R.id.lv_bill, "field 'mLvBill'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvBill = null;
    target.mRefreshView = null;
  }
}
