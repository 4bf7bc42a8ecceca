package com.brarovia.newyunketang.view.live.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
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
 * Binds MultiFunctionLiveActivity's fields and its click, check and touch handlers from source
 * into target.
 */
public class MultiFunctionLiveActivity_ViewBinding implements Unbinder {
  /**
   * The touch listener below never calls performClick, which this lint check flags, so the check
   * is suppressed for the whole constructor.
   */
  @SuppressLint("ClickableViewAccessibility")
  public MultiFunctionLiveActivity_ViewBinding(final MultiFunctionLiveActivity target,
      View source) {
    target.coverIV = c_2.b(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = c_2.a(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // view is reused for each lookup. Each listener is attached before the next lookup reassigns
    // it, so the statements for one id cannot be moved apart.
    View view = c_2.a(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.bottomView = c_2.a(source, R.id.bottom_view, "field 'bottomView'");
    view = c_2.a(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    // The cast below throws ClassCastException if the view at this id is not a CompoundButton.
    target.switchVideoSizeCB = c_2.a(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked state is forwarded, because target.onCheckedChanged here takes a
        // boolean and not the button.
        target.onCheckedChanged(isChecked);
      }
    });
    // watermarkIV is bound as a WaterView, so the layout's watermark view must be that widget and
    // not a plain ImageView.
    target.watermarkIV = c_2.b(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = c_2.a(source, R.id.title_container, "field 'titleContainer'");
    view = c_2.a(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    // linkMicView is bound as a CardView, so the layout's link_mic view must be a CardView.
    target.linkMicView = c_2.a(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.linkMicName = c_2.b(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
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
    view = c_2.a(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler' and method 'onTouch'");
    target.multiRemoteVideoContainerRecycler = c_2.a(view, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler'", RecyclerView.class);
    // target.onTouch's result is returned unchanged. When it returns true the event counts as
    // consumed, and the RecyclerView's own onTouchEvent is skipped for it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(event);
      }
    });
    // back and reload_live get only click handlers and no fields. Their clicks reach the shared
    // target.onClick.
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
  }
}
