/*
 * Fills a DiscoverLessonFragment's fields from its inflated layout and wires its clickable views
 * through ButterKnife's Utils helpers. The constructor runs once per bind. Each required id is
 * looked up under source, cast to the field's type where one is given, and stored on target. Six
 * views with no field and two with one (back_top, go_live) get a click listener that passes the
 * clicked view to target.onClick, which can tell them apart by id. Every lookup uses the required
 * form, so a layout missing any of these ids fails the bind instead of leaving a field null.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoverLessonFragment_ViewBinding implements Unbinder {
    public DiscoverLessonFragment_ViewBinding(final DiscoverLessonFragment target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, and the error quotes the given description. The description strings
        // are used only in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);
        // back_top is both a field and a click target. The view is fetched untyped, then cast for
        // the field, and that same instance gets the listener.
        View view2 = Utils.findRequiredView(source, R.id.back_top, "field 'backTopIV' and method 'onClick'");

        target.backTopIV = Utils.castView(view2, R.id.back_top, "field 'backTopIV'", ImageView.class);
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, then calls doClick. target is final so the anonymous class can capture it.
        view2.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // headerContainer is kept as a plain View, so no type check runs on it.
        target.headerContainer = Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer'");
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CircularRevealCoordinatorLayout.class);

        // go_live is stored as a plain View in recommendLiveView, and its clicks also go to
        // onClick.
        View view3 = Utils.findRequiredView(source, R.id.go_live, "field 'recommendLiveView' and method 'onClick'");

        target.recommendLiveView = view3;
        view3.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });

        target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
        target.lessonPicIV = Utils.findRequiredViewAsType(source, R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
        target.lessonStartTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'lessonStartTimeTV'", TextView.class);
        target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
        target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
        target.buyLessonTV = Utils.findRequiredViewAsType(source, R.id.buy_lesson, "field 'buyLessonTV'", TextView.class);
        target.markTV = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markTV'", TextView.class);
        // The remaining ids have no field. Each view is looked up only to attach the listener, so
        // its description names just the method.
        View view4 = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        view4.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.search_manager, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.lesson_fine, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.go_live_list, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.my_lesson, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.go_exam, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nothing is released here, and the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
