/*
 * Binds BindPhoneActivity's two inputs and two action views, and routes clicks on ok, get_sms_code
 * and back to its single onClick through debouncing listeners. Views that are both a field and a
 * click target are looked up once. A missing id or wrong view type throws during binding.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
        target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        View view;
        // okTV is both stored and clickable; the text watchers in the activity later drive its
        // enabled state.
        view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
        target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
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
