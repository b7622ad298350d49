/*
 * Binds the list and the next button of a BillUseFragment view, and makes a tap on the button call
 * click and then onViewClicked. unbind nulls both fragment fields and detaches the button
 * listener, and it throws if called a second time.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class BillUseFragment_ViewBinding<T extends BillUseFragment> implements Unbinder {
  protected T target;

  private View btnNextView;

  public BillUseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLvBill = finder.findRequiredViewAsType(source, R.id.lv_bill, "field 'mLvBill'", ListView.class);
    // One required lookup of btn_next serves the field and both handler methods, so the id must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext', method 'click', and method 'onViewClicked'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvBill = null;
    target.mBtnNext = null;

    // Removing the listener keeps the retained button from calling into the released fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
