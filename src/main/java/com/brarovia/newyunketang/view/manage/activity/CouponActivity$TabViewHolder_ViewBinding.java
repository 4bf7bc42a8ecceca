/*
 * Fills one TabViewHolder's name text and indicator image from an inflated tab view, with no click
 * handling. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name. A missing id or wrong type throws during binding.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class CouponActivity$TabViewHolder_ViewBinding implements Unbinder {
    public CouponActivity$TabViewHolder_ViewBinding(CouponActivity.TabViewHolder target, View source) {
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
        target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
    }

    /**
     * Empty; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
