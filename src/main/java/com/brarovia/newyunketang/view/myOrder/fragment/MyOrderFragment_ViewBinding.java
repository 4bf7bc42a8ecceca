/*
 * Binds MyOrderFragment's list and refresh-layout fields to views found by id in the inflated
 * layout, failing if either view is missing or of another type. It also loads the order tab names
 * array into orderTabName. unbind does nothing, so the fields keep their references.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MyOrderFragment_ViewBinding implements Unbinder {
    public MyOrderFragment_ViewBinding(MyOrderFragment target,
                                                 View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.orderTabName = source.getContext().getResources().getStringArray(R.array.order_tab_name);
    }

    @Override
    public void unbind() {
    }
}
