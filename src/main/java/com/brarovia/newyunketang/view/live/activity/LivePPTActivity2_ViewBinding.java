/*
 * Binds the views, click handlers and a string-array resource that LivePPTActivity2 uses onto that
 * activity's fields, using ButterKnife's runtime helpers. The constructor does all the work in one
 * pass over the already-inflated source view: each required view is looked up by id, cast where a
 * concrete type is needed, stored on the target, and, for interactive views, given a listener that
 * calls back into the target. Because every lookup is required, the layout must already be set on
 * source before this constructor runs.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds no state of its own; the bound views live only on the target activity's fields.
 */
public class LivePPTActivity2_ViewBinding implements Unbinder {
  public LivePPTActivity2_ViewBinding(final LivePPTActivity2 target, View source) {
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description goes into that exception's message.
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // The description names both the field and the handler because this one view serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before its pending reset
    // runs, so rapid double taps reach the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six click bindings funnel into the same onClick, so the activity must branch on v's
        // id to tell them apart.
        target.onClick(v);
      }

    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    // The plain View found above is reused: castView checks it is a CheckBox for the field, while
    // the listener below only needs the CompoundButton supertype.
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new checked state is forwarded; the button itself is dropped, so
        // onCheckedChanged cannot tell which button fired.
        target.onCheckedChanged(isChecked);
      }

    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    // Here bigVideo maps to the remote container and smallVideo to the local one, unlike the other
    // activity's binding, which uses big_video and small_video ids.
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.remote_video_container, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.switch_ppt_type, "field 'switchPPTTypeIV' and method 'onClick'");
    target.switchPPTTypeIV = Utils.castView(view, R.id.switch_ppt_type, "field 'switchPPTTypeIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.vlcContainer = Utils.findRequiredView(source, R.id.vlc_container, "field 'vlcContainer'");
    view = Utils.findRequiredView(source, R.id.re_link, "field 'reLinkTV' and method 'onClick'");
    target.reLinkTV = Utils.castView(view, R.id.re_link, "field 'reLinkTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    // Bound only for its click, so no field is assigned; the lookup still fails if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    view = Utils.findRequiredView(source, R.id.reload_live, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    Resources res = source.getContext().getResources();
    // Read from the source view's context resources rather than the layout, after every view has
    // been bound.
    target.liveTabName = res.getStringArray(R.array.live_play_tab_name);
  }

  @Override
  public void unbind() {
  }
}
