/*
 * Binds HomeFragment's pager, tab bar and school label, sends search clicks to its onClick, and
 * loads the tab names from a string array resource. initView reads all of these, so binding has to
 * happen first.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);

        // search has no field. The view is found only to attach the debounced listener.
        Utils.findRequiredView(source, R.id.search, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        // Resources come from the source view's context. The array must hold at least four names
        // because tab 2 reads index 3.
        Resources res = source.getContext().getResources();
        target.lessonTypeTabName = res.getStringArray(R.array.lesson_type_tab_name);
    }

    @Override
    public void unbind() {
    }
}
