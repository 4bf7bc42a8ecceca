/*
 * Fills LessonDetailActivity's view fields, listeners and string arrays from an inflated layout in
 * a single constructor pass. Taps on pay_lean, collect, download, go_right_control_panel and
 * go_on_play go to onClickWithCheck, while taps on share, back and back_white go to onClick. The
 * speed, full_screen, play_pause and locker check boxes all report to onCheckChange with the
 * button and its new state. The three string arrays are read from the source view's resources
 * after every view is bound.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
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

public class LessonDetailActivity_ViewBinding implements Unbinder {
  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view is not of
    // the given class. The quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.videoTitleTV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleTV'", TextView.class);
    View view;
    // For a view that is both a field and a listener source, the view is found once, cast into the
    // field, and then given the listener on the same reference. The description names both uses,
    // so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.pay_lean, "field 'payLeanTV' and method 'onClickWithCheck'");
    target.payLeanTV = Utils.castView(view, R.id.pay_lean, "field 'payLeanTV'", TextView.class);
    // DebouncingOnClickListener ignores clicks that come right after one it has just delivered, so
    // a rapid double tap reaches onClickWithCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithCheck(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collectTV' and method 'onClickWithCheck'");
    target.collectTV = Utils.castView(view, R.id.collect, "field 'collectTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithCheck(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'downloadTV' and method 'onClickWithCheck'");
    target.downloadTV = Utils.castView(view, R.id.download, "field 'downloadTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithCheck(clicked);
      }
    });
    // videoControlPanel, topView, surfaceContainer, titleContainer and bottomView are bound as
    // plain View, so the activity has only View methods on them unless it casts them itself.
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
    target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
    // The check box listeners are plain CompoundButton listeners with no debouncing. They also
    // fire when the activity itself calls setChecked, so onCheckChange sees changes made by code
    // as well as by the user.
    view = Utils.findRequiredView(source, R.id.speed, "field 'speedCB' and method 'onCheckChange'");
    // castView throws if speed is not a CheckBox. Because CheckBox extends CompoundButton, the
    // cast in the next statement then holds.
    target.speedCB = Utils.castView(view, R.id.speed, "field 'speedCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
    target.fullScreenCB = Utils.castView(view, R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(button,isChecked);
      }
    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
    target.playPauseCB = Utils.castView(view, R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(button,isChecked);
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
    // surfaceContainer is taken from the view with id top, so any rename of that id in the layout
    // must be matched here.
    target.surfaceContainer = Utils.findRequiredView(source, R.id.top, "field 'surfaceContainer'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // share goes to onClick, not onClickWithCheck, which is the same handler as the two back views
    // further down.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = Utils.castView(view, R.id.share, "field 'shareIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.locker, "field 'lockerCB' and method 'onCheckChange'");
    target.lockerCB = Utils.castView(view, R.id.locker, "field 'lockerCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(button,isChecked);
      }
    });
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    view = Utils.findRequiredView(source, R.id.go_right_control_panel, "field 'goRightControlPanelIV' and method 'onClickWithCheck'");
    target.goRightControlPanelIV = Utils.castView(view, R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithCheck(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_on_play, "field 'goOnPlayIV' and method 'onClickWithCheck'");
    target.goOnPlayIV = Utils.castView(view, R.id.go_on_play, "field 'goOnPlayIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithCheck(clicked);
      }
    });
    // back and back_white get listeners but no field, so the activity cannot reach these views
    // through this binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_white, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The arrays are resolved through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
      // Each getStringArray throws Resources.NotFoundException if the named array is missing.
      target.tabName = res.getStringArray(R.array.lesson_detail_tab_name);
      target.classTabName = res.getStringArray(R.array.class_lesson_detail_tab_name);
      target.speeds = res.getStringArray(R.array.speed_list);
  }

  /**
   * unbind is empty, so the fields keep their views and the listeners stay attached.
   */
  public void unbind() {
  }
}
