package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        target.phoneET = c_2.b(source, R.id.phone, "field 'phoneET'", EditText.class);
        target.smsCodeET = c_2.b(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        View view;
        view = c_2.a(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = c_2.a(view, R.id.ok, "field 'okTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c_2.a(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
        target.getSmsCodeTV = c_2.a(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
