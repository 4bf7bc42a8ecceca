/*
 * Binds MultiFunctionLiveRTMActivity2's views. Each id is looked up under the source view, type
 * checked where a type is given, and stored on the target in order. Only clicks are wired: the
 * video-size button, link-mic card, back, reload and top control views all send the clicked view
 * to the target's one onClick. Every lookup is required, so the layout must be set first.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiFunctionLiveRTMActivity2_ViewBinding implements Unbinder {
  public MultiFunctionLiveRTMActivity2_ViewBinding(final MultiFunctionLiveRTMActivity2 target,
      View source) {
    // A missing id or wrong view type throws IllegalStateException with the quoted field name, and
    // any fields bound before the failure stay set.
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // These containers are kept as plain Views, so any view type under their ids is accepted.
    target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.waiteContainer = Utils.findRequiredView(source, R.id.waite_container, "field 'waiteContainer'");
    target.waiteTeacherContainer = Utils.findRequiredView(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'");
    target.waiteTeacherTextTV = Utils.findRequiredViewAsType(source, R.id.waite_teacher_text, "field 'waiteTeacherTextTV'", TextView.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingTV'", TextView.class);
    target.countDownTV = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // The video-size control is a clickable ImageView here rather than a checkbox. The view holds
    // no checked state, so any on/off state has to be kept by whatever handles the click.
    View view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeIV' and method 'onClick'");
    target.switchVideoSizeIV = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeIV'", ImageView.class);
    // DebouncingOnClickListener shares one enable flag across all its instances, so a second click
    // on any bound view is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same onClick, which has to branch on that
        // view to know the source.
        target.onClick(v);
      }
    });
    target.multiRemoteVideoRecycler = Utils.findRequiredViewAsType(source, R.id.multi_remote_video, "field 'multiRemoteVideoRecycler'", RecyclerView.class);
    // In this binding, multi_remote_video_container is a plain container and the recycler has its
    // own id, multi_remote_video. No touch listener is attached to either.
    target.multiRemoteVideoContainer = Utils.findRequiredView(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = Utils.castView(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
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
    // top_control_view is bound only for its clicks and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.top_control_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
