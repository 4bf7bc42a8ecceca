package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import e.b.b;
import e.b.c_2;

public class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        target.tabLayout = c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        target.couponTabName = source.getContext().getResources().getStringArray(R.array.my_coupon_tab_name);
    }

    @Override
    public void unbind() {
    }
}
