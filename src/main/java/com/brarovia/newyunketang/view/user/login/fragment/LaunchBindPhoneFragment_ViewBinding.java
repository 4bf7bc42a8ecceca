package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Wires layout views into the fragment's public fields. Both get_sms_code and bind_phone_ok clicks
 * go to onClick, which dispatches by view id.
 */
public class LaunchBindPhoneFragment_ViewBinding implements Unbinder {
    public LaunchBindPhoneFragment_ViewBinding(final LaunchBindPhoneFragment target, View source) {
        target.phoneET = c_2.b(source, R.id.user_name, "field 'phoneET'", EditText.class);
        View view = c_2.a(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
        target.getSmsCodeTV = c_2.a(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.smsCodeET = c_2.b(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        view = c_2.a(source, R.id.bind_phone_ok, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Unbind does nothing, so the fields keep their views and listeners stay attached.
     */
    @Override
    public void a() {

    }
}
