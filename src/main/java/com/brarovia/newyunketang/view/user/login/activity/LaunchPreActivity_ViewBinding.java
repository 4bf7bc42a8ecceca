package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.c_2;

/**
 * initViews toggles these views and the permission messages use appName, so binding must come
 * before initViews.
 */
public class LaunchPreActivity_ViewBinding implements Unbinder {
    public LaunchPreActivity_ViewBinding(LaunchPreActivity target,
                                                 View source) {
        target.customMadeIV = c_2.b(source, R.id.custom_made, "field 'customMadeIV'", ImageView.class);
        target.normalTV = c_2.b(source, R.id.normal, "field 'normalTV'", TextView.class);

        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }
}
