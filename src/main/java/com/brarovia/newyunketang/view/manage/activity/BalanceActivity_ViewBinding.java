/*
 * Routes the back button of BalanceActivity to its onClick through a debouncing listener.
 * findRequiredView throws if the layout lacks that id.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BalanceActivity_ViewBinding implements Unbinder {
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Empty, so the listener stays attached.
     */
    @Override
    public void unbind() {
    }
}
