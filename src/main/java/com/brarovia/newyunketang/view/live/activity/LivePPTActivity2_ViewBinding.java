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

import e.b.b;
import e.b.c_2;

/**
 * Binds views from the layout into fields of LivePPTActivity2 and attaches listeners. Every click
 * route ends in the one target.onClick(View).
 */
public class LivePPTActivity2_ViewBinding implements Unbinder {
  /**
   * target is final because the anonymous listeners below capture it.
   */
  public LivePPTActivity2_ViewBinding(final LivePPTActivity2 target, View source) {
    View view;
    target.livePersonTV = c_2.b(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = c_2.b(source, R.id.cover, "field 'coverIV'", ImageView.class);
    // This id comes from butterknife.R, not the app's R, so the layout's title view must use that
    // id.
    target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = c_2.a(source, R.id.video_control_panel, "field 'videoControlPanel'");
    view = c_2.a(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    // All click listeners share target.onClick, so onClick has to tell the views apart by the View
    // it receives.
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    target.bottomView = c_2.a(source, R.id.bottom_view, "field 'bottomView'");
    // One lookup serves both the field and the listener. The view at this id must be a
    // CompoundButton, or the cast below throws ClassCastException.
    view = c_2.a(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = c_2.a(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked state is forwarded; the button itself is dropped.
        target.onCheckedChanged(isChecked);
      }

    });
    target.watermarkIV = c_2.b(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = c_2.a(source, R.id.title_container, "field 'titleContainer'");
    view = c_2.a(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    target.linkMicName = c_2.b(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = c_2.b(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    target.bigVideo = c_2.b(source, R.id.remote_video_container, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = c_2.b(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    target.pptIV = c_2.b(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = c_2.b(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.pptContainer = c_2.a(source, R.id.ppt_container, "field 'pptContainer'");
    target.videoContainer = c_2.b(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.tabLayout = c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = c_2.a(source, R.id.switch_ppt_type, "field 'switchPPTTypeIV' and method 'onClick'");
    target.switchPPTTypeIV = c_2.a(view, R.id.switch_ppt_type, "field 'switchPPTTypeIV'", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    target.surfaceView = c_2.b(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.vlcContainer = c_2.a(source, R.id.vlc_container, "field 'vlcContainer'");
    view = c_2.a(source, R.id.re_link, "field 'reLinkTV' and method 'onClick'");
    target.reLinkTV = c_2.a(view, R.id.re_link, "field 'reLinkTV'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    // Back and reload are wired for clicks only; no field holds them.
    view = c_2.a(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    view = c_2.a(source, R.id.reload_live, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }

    });
    Resources res = source.getContext().getResources();
    // Tab names come from a string array resource, read once at bind time from the source view's
    // context.
    target.liveTabName = res.getStringArray(R.array.live_play_tab_name);
  }

  /**
   * Nothing is released here: fields stay assigned and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
