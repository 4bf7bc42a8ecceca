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

import e.b.b;
import e.b.c_2;

/**
 * Binds MultiFunctionLiveRTMActivity2's fields and click handlers from source into target. This
 * screen attaches no check or touch listeners.
 */
public class MultiFunctionLiveRTMActivity2_ViewBinding implements Unbinder {
  public MultiFunctionLiveRTMActivity2_ViewBinding(final MultiFunctionLiveRTMActivity2 target,
      View source) {
    target.coverIV = c_2.b(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleContainer = c_2.a(source, R.id.title_container, "field 'titleContainer'");
    target.tabLayout = c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.surfaceView = c_2.b(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.topContainer = c_2.a(source, R.id.top_container, "field 'topContainer'");
    target.waiteContainer = c_2.a(source, R.id.waite_container, "field 'waiteContainer'");
    target.waiteTeacherContainer = c_2.a(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'");
    target.waiteTeacherTextTV = c_2.b(source, R.id.waite_teacher_text, "field 'waiteTeacherTextTV'", TextView.class);
    target.loadingTV = c_2.b(source, R.id.loading, "field 'loadingTV'", TextView.class);
    target.countDownTV = c_2.b(source, R.id.count_down_view, "field 'countDownTV'", TextView.class);
    target.videoControlPanel = c_2.a(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // On this screen switch_video_size is an ImageView handled through onClick rather than a
    // CheckBox, so the layout must use a view of that type.
    View view = c_2.a(source, R.id.switch_video_size, "field 'switchVideoSizeIV' and method 'onClick'");
    target.switchVideoSizeIV = c_2.a(view, R.id.switch_video_size, "field 'switchVideoSizeIV'", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // multi_remote_video and multi_remote_video_container are separate ids. The first is bound as
    // a RecyclerView and the second as a plain View.
    target.multiRemoteVideoRecycler = c_2.b(source, R.id.multi_remote_video, "field 'multiRemoteVideoRecycler'", RecyclerView.class);
    target.multiRemoteVideoContainer = c_2.a(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainer'");
    target.videoContainer = c_2.b(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.smallVideo = c_2.b(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    view = c_2.a(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = c_2.a(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.linkMicName = c_2.b(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    // watermarkIV is bound as a WaterView, so the layout's watermark view must be that widget.
    target.watermarkIV = c_2.b(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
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
    // top_control_view is bound only for its click. All clicks on this screen share one
    // target.onClick, which must branch on v's id.
    view = c_2.a(source, R.id.top_control_view, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
