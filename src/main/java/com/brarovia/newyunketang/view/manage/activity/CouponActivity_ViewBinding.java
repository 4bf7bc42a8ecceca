/*
 * Binds CouponActivity's tab layout and pager, sends back clicks to its onClick, and loads the tab
 * names from a string array resource. A missing id or wrong view type throws during binding.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponActivity_ViewBinding implements Unbinder {
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // initViews indexes this array once per tab, so it needs at least three entries, one for
        // each page.
        target.couponTabName = source.getContext().getResources().getStringArray(R.array.my_coupon_tab_name);
    }

    @Override
    public void unbind() {
    }
}
