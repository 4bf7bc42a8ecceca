package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.c_2;

public class CouponActivity$TabViewHolder_ViewBinding implements Unbinder {
    public CouponActivity$TabViewHolder_ViewBinding(CouponActivity.TabViewHolder target, View source) {
        target.tabNameTV = c_2.b(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        target.tabIndicatorIV = c_2.b(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
