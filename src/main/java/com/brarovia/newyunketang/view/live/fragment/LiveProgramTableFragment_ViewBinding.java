/*
 * Assigns LiveProgramTableFragment's RecyclerView and SwipeRefreshLayout fields by id from the
 * inflated layout, failing when either view is missing or of the wrong type; unbind leaves both
 * fields set.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LiveProgramTableFragment_ViewBinding implements Unbinder {

    public LiveProgramTableFragment_ViewBinding(final LiveProgramTableFragment target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
