package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class LessonCatalogFragment_ViewBinding implements Unbinder {

    public LessonCatalogFragment_ViewBinding(LessonCatalogFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);

        // appName comes from the app_name string in R. It is set at bind time and
        // used only in the permission-denied message.
        target.appName = source.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void unbind() {
    }
}
