/*
 * Binds LiveActivity's views from the inflated layout, sends clicks on the buy, collect, share and
 * back views to LiveActivity.onClick, and loads the tab titles from resources. Each required
 * lookup throws when a view id is missing or has another type, so the layout must contain every id
 * used here. unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveActivity_ViewBinding implements Unbinder {
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lessonPicIV = Utils.findRequiredViewAsType(source, R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
    target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeTV'", TextView.class);
    target.currentStudentTV = Utils.findRequiredViewAsType(source, R.id.current_student, "field 'currentStudentTV'", TextView.class);
    target.maxStudentTV = Utils.findRequiredViewAsType(source, R.id.max_student, "field 'maxStudentTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field, and then
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPayTV' and method 'onClick'");
    target.goPayTV = Utils.castView(view, R.id.go_pay, "field 'goPayTV'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not send two requests or open two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collectTV' and method 'onClick'");
    target.collectTV = Utils.castView(view, R.id.collect, "field 'collectTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = Utils.castView(view, R.id.share, "field 'shareIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back view only gets a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Context context = source.getContext();
    // The length of this array sets both the tab count and the page count in LiveActivity.
    target.liveDetailTabName = context.getResources().getStringArray(R.array.live_detail_tab_name);
  }

  @Override
  public void unbind() {
  }
}
