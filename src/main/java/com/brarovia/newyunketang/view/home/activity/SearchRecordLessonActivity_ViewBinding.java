package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds the two recyclers and sends clicks on the back view to onClick. unbind does nothing, so
 * the fields keep their views.
 */
public class SearchRecordLessonActivity_ViewBinding implements Unbinder {
    public SearchRecordLessonActivity_ViewBinding(final SearchRecordLessonActivity target, View source) {
        target.mainRecycler = c_2.b(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
        target.secondRecycler = c_2.b(source, R.id.second_recycler, "field 'secondRecycler'", RecyclerView.class);
        c_2.a(source, R.id.back, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
    }
}
