/*
 * Binds LiveLessonFragment's tab layout, lesson list and refresh layout from the inflated layout,
 * and reads the live lesson tab names from resources. The required lookups fail when an id is
 * missing or its view has a different type; unbind does nothing, so the fields keep their views.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class LiveLessonFragment_ViewBinding implements Unbinder {
    public LiveLessonFragment_ViewBinding(LiveLessonFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The tab names are read when binding happens, and initView creates one tab for each
        // entry.
        target.liveLessonTabName = res.getStringArray(R.array.live_lesson_tab_name);
    }

    @Override
    public void unbind() {
    }
}
