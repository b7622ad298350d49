/*
 * Binds FragmentOnlineBill's inputs, amount label, extra-info layout and commit button from the
 * view into its fields, and sends debounced commit taps to click(). unbind() nulls each of those
 * fields and removes the button listener. A second call throws IllegalStateException because
 * target is already null.
 */
package com.lanritor.freeride.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freeride.R;

public class FragmentOnlineBill_ViewBinding<T extends FragmentOnlineBill> implements Unbinder {
    protected T target;

    private View btnCommitView;

    public FragmentOnlineBill_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        // etContent is bound as a TextView, matching the field's declared type.
        target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.layoutMoreMsg = finder.findRequiredViewAsType(source, R.id.layout_more_msg, "field 'layoutMoreMsg'", RelativeLayout.class);
        target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // findRequiredView throws if btn_commit is absent; the raw view is kept in btnCommitView
        // so unbind can detach the listener.
        View view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first is handled,
        // so one double tap does not submit the invoice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etCompany = null;
        target.etContent = null;
        target.tvMoney = null;
        target.layoutMoreMsg = null;
        target.etEmail = null;
        target.btnCommit = null;
        target.etCode = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }
}
