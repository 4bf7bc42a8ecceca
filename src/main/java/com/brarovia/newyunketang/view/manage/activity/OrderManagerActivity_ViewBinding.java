/*
 * Connects OrderManagerActivity to its layout. The constructor fills the activity's recyclerView
 * and refreshLayout fields by id and routes debounced back-button taps to the activity's onClick.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

/**
 * @see OrderManagerActivity
 */
public class OrderManagerActivity_ViewBinding implements Unbinder {
    public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // Both fields must be set before initViews, which configures them; a missing or mistyped
        // view throws during lookup.
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
