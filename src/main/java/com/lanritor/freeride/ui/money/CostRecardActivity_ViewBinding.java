/*
 * Binds CostRecardActivity's views from the layout into its fields and routes taps on the header's
 * left area to its click() method. The fields are usable only after the constructor has run.
 * unbind() reverses every assignment so the activity's views can be released, and a second
 * unbind() throws because target is already null.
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

public class CostRecardActivity_ViewBinding<T extends CostRecardActivity> implements Unbinder {
    protected T target;

    private View headLeftView;

    public CostRecardActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // This view serves both as the headLeft field and as a click source, so it is fetched once
        // and kept in headLeftView for unbind to detach the listener.
        View view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
        target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // lvCost is looked up by the lv_recharge id.
        target.lvCost = finder.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvCost'", ListView.class);
        target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.headLeft = null;
        target.tvTitle = null;
        target.lvCost = null;
        target.mRefreshView = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;

        this.target = null;
    }
}
