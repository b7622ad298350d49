/*
 * Connects AlwaysAddressActivity's view fields and click handlers to its layout, and detaches them
 * on unbind. Both address rows and the confirm button pass the tapped view to onclick, which
 * switches on its id. The back button calls click with no argument. The views that carry listeners
 * are kept in this object's own fields so unbind can clear them, and unbind may run only once.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class AlwaysAddressActivity_ViewBinding<T extends AlwaysAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here because head_left and btn_sure have no field on target, yet their listeners must
     * be removed in unbind.
     */
    private View layoutHomeAddView;
    private View layoutCompanyAddView;
    private View headLeftView;
    private View btnSureView;

    public AlwaysAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHomeAdd = finder.findRequiredViewAsType(source, R.id.tv_home_add, "field 'tvHomeAdd'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks this id, and the text names the
        // field and method for that error.
        View view = finder.findRequiredView(source, R.id.layout_home_add, "field 'layoutHomeAdd' and method 'onclick'");
        target.layoutHomeAdd = finder.castView(view, R.id.layout_home_add, "field 'layoutHomeAdd'", LinearLayout.class);
        layoutHomeAddView = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // opens only one search window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvCompanyAdd = finder.findRequiredViewAsType(source, R.id.tv_company_add, "field 'tvCompanyAdd'", TextView.class);
        view = finder.findRequiredView(source, R.id.layout_company_add, "field 'layoutCompanyAdd' and method 'onclick'");
        target.layoutCompanyAdd = finder.castView(view, R.id.layout_company_add, "field 'layoutCompanyAdd'", LinearLayout.class);
        layoutCompanyAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'onclick'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvHomeAdd = null;
        target.layoutHomeAdd = null;
        target.tvCompanyAdd = null;
        target.layoutCompanyAdd = null;

        layoutHomeAddView.setOnClickListener(null);
        layoutHomeAddView = null;
        layoutCompanyAddView.setOnClickListener(null);
        layoutCompanyAddView = null;
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;

        this.target = null;
    }
}
