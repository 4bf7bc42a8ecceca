/*
 * Binds DiscoverDetailActivity's views to its fields and its listeners to onClick and
 * onCheckChange. Most views are only looked up and stored. go, download, speed, back and
 * collect_click also get a DebouncingOnClickListener that forwards to onClick, while the
 * full-screen and play/pause check boxes forward each state change to onCheckChange. The last step
 * loads discoverLesson from a string array resource. Every lookup is a required one, so a layout
 * missing any of these ids makes the constructor throw.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

public class DiscoverDetailActivity_ViewBinding implements Unbinder {
    public DiscoverDetailActivity_ViewBinding(DiscoverDetailActivity target, View source) {
        View view;
        // findRequiredViewAsType also checks the view's class before storing it. The tab layout
        // and pager get no listeners here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
        target.studyCountTV = Utils.findRequiredViewAsType(source, R.id.study_count, "field 'studyCountTV'", TextView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
        target.videoTypeTV = Utils.findRequiredViewAsType(source, R.id.video_type, "field 'videoTypeTV'", TextView.class);
        // collectTV only shows text; clicks on the collect area are handled through collect_click
        // further down.
        target.collectTV = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collectTV'", TextView.class);
        // goTV is both stored and clickable. view is reused, so each listener binds to the view
        // looked up just before it.
        view = Utils.findRequiredView(source, R.id.go, "field 'goTV' and method 'onClick'");
        target.goTV = Utils.castView(view, R.id.go, "field 'goTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.downloadableTV = Utils.findRequiredViewAsType(source, R.id.downloadable, "field 'downloadableTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
        // download is stored as a plain View, with no cast.
        target.download = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        // The field surfaceContainer is bound to the view with id top. bottomView,
        // videoControlPanel and introContainer are also stored as plain Views.
        target.surfaceContainer = Utils.findRequiredView(source, R.id.top, "field 'surfaceContainer'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.introContainer = Utils.findRequiredView(source, R.id.intro_container, "field 'introContainer'");
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.speed, "field 'speedTV' and method 'onClick'");
        target.speedTV = Utils.castView(view, R.id.speed, "field 'speedTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Check-change listeners are not debounced. They fire on every change of checked state,
        // including setChecked calls made from code, and pass the button and its new state to
        // onCheckChange.
        view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
        target.fullScreenCB = Utils.castView(view, R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChange(buttonView, isChecked);
            }
        });
        target.goRightControlPanelIV = Utils.findRequiredViewAsType(source, R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);
        // The view with id watermark must be a WaterView, or the type check throws.
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        // Both check boxes share onCheckChange, so the buttonView argument shows which one
        // changed.
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
        target.playPauseCB = Utils.castView(view, R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChange(buttonView, isChecked);
            }
        });
        target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        // back and collect_click only get click listeners; no field keeps them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_click, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Context context = source.getContext();
        // discoverLesson is loaded from resources through the source view's context, after all
        // views are bound.
        target.discoverLesson = context.getResources().getStringArray(R.array.discover_lesson);
    }

    @Override
    public void unbind() {
        // No reference to the target is kept, so there is nothing to release.
    }
}
