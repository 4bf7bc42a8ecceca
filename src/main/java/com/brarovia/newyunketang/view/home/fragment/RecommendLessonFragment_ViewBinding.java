/*
 * Binds RecommendLessonFragment's refresh layout, banner, three lesson lists, their containers,
 * the indicator and the support container, then wires the three "more" buttons to target.onClick.
 * Each button gets its own DebouncingOnClickListener, which drops a second click that comes before
 * the first has been handled. Every lookup is required, so the layout must contain all of these
 * ids, and the views must have the stated types; a missing id or a wrong type fails here. The ids
 * wired to onClick are the ones its switch checks, so adding a button means adding it both here
 * and there. unbind does nothing, so the fields and listeners stay in place.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendLessonFragment_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous click listeners can capture it.
     */
    public RecommendLessonFragment_ViewBinding(final RecommendLessonFragment target, View source) {
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
        target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
        target.classRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
        target.recordContainer = Utils.findRequiredView(source, R.id.record_container, "field 'recordContainer'");
        target.liveContainer = Utils.findRequiredView(source, R.id.live_container, "field 'liveContainer'");
        target.classContainer = Utils.findRequiredView(source, R.id.class_container, "field 'classContainer'");
        target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", ViewPagerIndicator.class);
        target.supportContainer = Utils.findRequiredView(source, R.id.support_container, "field 'supportContainer'");
        // One local variable, reused for each button in turn.
        View view;
        // The description string only appears in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.more_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_live, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_class, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
