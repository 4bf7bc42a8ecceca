/*
 * Wires LaunchBindPhoneFragment to its layout. It looks up the phone field, the SMS button and the
 * code field by id and puts them in the fragment's public fields. It also routes both the SMS
 * button and the confirm button to the fragment's onClick. Build it after the layout is inflated
 * and before any click can arrive.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaunchBindPhoneFragment_ViewBinding implements Unbinder {
    public LaunchBindPhoneFragment_ViewBinding(final LaunchBindPhoneFragment target, View source) {
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'phoneET'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
        target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
        // The listener is debounced, so a quick double tap gives a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_phone_ok, "method 'onClick'");
        // The confirm button needs no field, only this click route.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
