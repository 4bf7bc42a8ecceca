/*
 * Binds SearchRecordLessonActivity's two RecyclerViews from the inflated layout and routes the
 * back button to the activity's onClick. The fields stay null until this constructor runs, so it
 * must run before initViews uses them; unbind leaves them set.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchRecordLessonActivity_ViewBinding implements Unbinder {
    public SearchRecordLessonActivity_ViewBinding(final SearchRecordLessonActivity target, View source) {
        target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
        target.secondRecycler = Utils.findRequiredViewAsType(source, R.id.second_recycler, "field 'secondRecycler'", RecyclerView.class);
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
    }
}
