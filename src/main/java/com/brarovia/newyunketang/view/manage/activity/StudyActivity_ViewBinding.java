package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds the views and listeners of {@link StudyActivity}.
 */
public class StudyActivity_ViewBinding implements Unbinder {

    /**
     * Binds the grid and the refresh layout, and routes back clicks to onClick, which finishes the
     * screen.
     */
    public StudyActivity_ViewBinding(final StudyActivity target, View source) {
        View view;
        target.recyclerView = c_2.b(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = c_2.a(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
