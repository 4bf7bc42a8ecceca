/*
 * Fills a TabViewHolder's label and indicator from one inflated tab view, and is reached through
 * ButterKnife.bind in the holder's constructor. Both ids must exist in the tab layout.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class HomeFragment$TabViewHolder_ViewBinding implements Unbinder {

    public HomeFragment$TabViewHolder_ViewBinding(HomeFragment.TabViewHolder target, View source) {
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        target.tabIndicatorIV = Utils.findRequiredView(source, R.id.tab_indicator, "field 'tabIndicatorIV'");
    }

    @Override
    public void unbind() {
    }
}
