/*
 * Fills the @BindView fields of VoucherActivity from the layout and routes clicks on head_left to
 * click(); unbind reverses both. The constructor looks up each view by id through the Finder and
 * keeps the head_left view in view2131558810 so that unbind can detach its listener. unbind works
 * only once: a second call finds target null and throws.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.pullview.AbPullToRefreshView;

public class VoucherActivity_ViewBinding<T extends VoucherActivity> implements Unbinder {
  protected T target;

  private View view2131558810;

  public VoucherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws while binding, naming the field in its message, when the id is
    // missing or the view has another type.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131558810 = view;
    // The debouncing listener filters rapid repeat taps before it calls click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvVoucher = finder.findRequiredViewAsType(source, R.id.lv_voucher, "field 'lvVoucher'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.lvVoucher = null;
    target.mRefreshView = null;

    // Removing the listener drops the inner class, and with it the captured target.
    view2131558810.setOnClickListener(null);
    view2131558810 = null;

    this.target = null;
  }
}
