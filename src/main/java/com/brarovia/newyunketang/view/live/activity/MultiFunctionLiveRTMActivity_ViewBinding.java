/*
 * Binds MultiFunctionLiveRTMActivity's views in one pass: each id is found under the source view,
 * checked against the field's type and assigned to the target. The surface container, link-mic
 * card, PPT switch, relink text, back and reload views send clicks to one onClick. The video-size
 * checkbox sends its state to onCheckedChanged. The remote video recycler sends raw touches to
 * onTouch, whose result decides whether the recycler still handles them. All lookups are required,
 * so the layout has to exist before this runs.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiFunctionLiveRTMActivity_ViewBinding implements Unbinder {
  /**
   * Suppresses lint's warning for a touch listener without performClick, raised by the onTouch
   * wiring further down.
   */
  @SuppressLint("ClickableViewAccessibility")
  public MultiFunctionLiveRTMActivity_ViewBinding(final MultiFunctionLiveRTMActivity target,
      View source) {
    // If an id is missing or its view has another type, IllegalStateException is thrown naming the
    // quoted field. Earlier assignments remain and later fields stay null.
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // The same local is reassigned for each view that gets a listener, whether or not it is also
    // stored on the target.
    View view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    // Debounced clicks share one gate across every DebouncingOnClickListener, so after one click
    // all bound views ignore taps until the main thread reopens it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click reaches the same onClick with the clicked view, so that method has to
        // distinguish the sources itself.
        target.onClick(v);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    // castView already confirmed a CheckBox, so casting to CompoundButton next cannot fail.
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new state is forwarded. Programmatic setChecked calls reach this handler as
        // well, with no debouncing.
        target.onCheckedChanged(isChecked);
      }
    });
    // The view under this id must be the app's WaterView, or the type check throws.
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = Utils.castView(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.remote_video_container, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
    // The view under this id must be the app's CustomRelativeLayout, or binding stops here with an
    // exception.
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
    view = Utils.findRequiredView(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler' and method 'onTouch'");
    target.multiRemoteVideoContainerRecycler = Utils.castView(view, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler'", RecyclerView.class);
    // The touch listener is not debounced; each MotionEvent of a gesture is passed straight to the
    // target.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true from onTouch means Android never calls the recycler's own onTouchEvent,
        // so its scrolling only works while the target returns false.
        return target.onTouch(event);
      }
    });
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
  }

  @Override
  public void unbind() {
  }
}
