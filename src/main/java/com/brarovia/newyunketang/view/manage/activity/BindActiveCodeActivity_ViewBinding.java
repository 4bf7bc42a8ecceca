/*
 * Binds the code input and bind button of BindActiveCodeActivity, and sends clicks on bind and
 * back to its onClick.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindActiveCodeActivity_ViewBinding implements Unbinder {
    public BindActiveCodeActivity_ViewBinding(final BindActiveCodeActivity target, View source) {
        target.activeCodeET = Utils.findRequiredViewAsType(source, R.id.active_code, "field 'activeCodeET'", EditText.class);
        View view;
        // One lookup serves both the field and the click listener. castView throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.bind, "field 'bindTV' and method 'onClick'");
        target.bindTV = Utils.castView(view, R.id.bind, "field 'bindTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Empty; references and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
