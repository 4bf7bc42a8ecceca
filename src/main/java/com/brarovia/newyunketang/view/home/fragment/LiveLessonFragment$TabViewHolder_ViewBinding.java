/*
 * Binds LiveLessonFragment.TabViewHolder by finding R.id.tab_name inside the inflated tab view and
 * storing it as the holder's TextView; unbind does nothing, so the field keeps its view.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class LiveLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
    public LiveLessonFragment$TabViewHolder_ViewBinding(LiveLessonFragment.TabViewHolder target, View source) {
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
