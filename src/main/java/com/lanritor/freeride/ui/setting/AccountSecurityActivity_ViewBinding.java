/*
 * Connects AccountSecurityActivity's view fields and click handler to its inflated layout, and
 * undoes that link on unbind. The constructor looks up each view by id in source through the
 * Finder and assigns it to the matching field of target. For the three row layouts and the back
 * button it also attaches a debouncing listener that passes the tapped view to target.click. The
 * views that carry listeners are kept in this object's own fields so unbind can detach them after
 * target's fields are nulled, and unbind may run only once.
 */
package com.lanritor.freeride.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * These views carry listeners and are kept here because head_left has no field on target, yet
     * every listener must be removed in unbind.
     */
    private View layoutChangePhoneView;
    private View layoutIdentificationView;
    private View layoutSetPwdView;
    private View headLeftView;

    public AccountSecurityActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // findRequiredView fails at bind time if the layout lacks this id, and the text names the
        // field and method for that error.
        View view = finder.findRequiredView(source, R.id.layout_change_phone, "field 'layoutChangePhone' and method 'click'");
        target.layoutChangePhone = finder.castView(view, R.id.layout_change_phone, "field 'layoutChangePhone'", RelativeLayout.class);
        layoutChangePhoneView = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvIidentification = finder.findRequiredViewAsType(source, R.id.tv_iidentification, "field 'tvIidentification'", TextView.class);
        view = finder.findRequiredView(source, R.id.layout_identification, "field 'layoutIdentification' and method 'click'");
        target.layoutIdentification = finder.castView(view, R.id.layout_identification, "field 'layoutIdentification'", RelativeLayout.class);
        layoutIdentificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_set_pwd, "field 'layoutSetPwd' and method 'click'");
        target.layoutSetPwd = finder.castView(view, R.id.layout_set_pwd, "field 'layoutSetPwd'", RelativeLayout.class);
        layoutSetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back button is bound only for its click, so no field on target receives it.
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
        // A second unbind call throws here instead of failing later on the already nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvPhone = null;
        target.layoutChangePhone = null;
        target.tvIidentification = null;
        target.layoutIdentification = null;
        target.layoutSetPwd = null;

        layoutChangePhoneView.setOnClickListener(null);
        layoutChangePhoneView = null;
        layoutIdentificationView.setOnClickListener(null);
        layoutIdentificationView = null;
        layoutSetPwdView.setOnClickListener(null);
        layoutSetPwdView = null;
        headLeftView.setOnClickListener(null);
        headLeftView = null;

        this.target = null;
    }
}
