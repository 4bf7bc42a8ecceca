package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.c_2;

public class LiveLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
    public LiveLessonFragment$TabViewHolder_ViewBinding(LiveLessonFragment.TabViewHolder target, View source) {
        // tabNameTV is looked up by R.id.tab_name in the inflated item_indicator_normal view and
        // must be a TextView.
        target.tabNameTV = c_2.b(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    }
}
