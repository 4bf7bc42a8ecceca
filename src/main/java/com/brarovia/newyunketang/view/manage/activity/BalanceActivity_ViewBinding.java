package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class BalanceActivity_ViewBinding implements Unbinder {
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        c_2.a(source, R.id.back, "method 'onClick'").setOnClickListener(new b() {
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
