/*
 * Binds EnableVoucherActivity's title, back icon, header area and voucher list from the layout
 * into its fields, and sends debounced taps on the header area to click(). unbind() nulls those
 * fields and removes the listener; calling it twice throws IllegalStateException.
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

public class EnableVoucherActivity_ViewBinding<T extends EnableVoucherActivity> implements Unbinder {
    protected T target;

    private View headLeftView;

    public EnableVoucherActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Fetched as a plain View first so it can both fill headLeft and receive the click
        // listener; headLeftView keeps it for unbind.
        View view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
        target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
        headLeftView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one is handled, so one double tap does not call finish() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvVoucher = finder.findRequiredViewAsType(source, R.id.lv_voucher, "field 'lvVoucher'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.headLeft = null;
        target.tvTitle = null;
        target.lvVoucher = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;

        this.target = null;
    }
}
