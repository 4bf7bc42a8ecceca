package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class BindActiveCodeActivity_ViewBinding implements Unbinder {
    public BindActiveCodeActivity_ViewBinding(final BindActiveCodeActivity target, View source) {
        target.activeCodeET = c_2.b(source, R.id.active_code, "field 'activeCodeET'", EditText.class);
        View view;
        view = c_2.a(source, R.id.bind, "field 'bindTV' and method 'onClick'");
        target.bindTV = c_2.a(view, R.id.bind, "field 'bindTV'", TextView.class);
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
