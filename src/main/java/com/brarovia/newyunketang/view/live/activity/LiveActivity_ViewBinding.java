package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import e.b.b;
import e.b.c_2;

public class LiveActivity_ViewBinding implements Unbinder {
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    target.tabLayout = c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lessonPicIV = c_2.b(source, R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
    target.lessonNameTV = c_2.b(source, R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.startTimeTV = c_2.b(source, R.id.start_time, "field 'startTimeTV'", TextView.class);
    target.currentStudentTV = c_2.b(source, R.id.current_student, "field 'currentStudentTV'", TextView.class);
    target.maxStudentTV = c_2.b(source, R.id.max_student, "field 'maxStudentTV'", TextView.class);
    target.priceTV = c_2.b(source, R.id.price, "field 'priceTV'", TextView.class);
    View view;
    // go_pay, collect, share and back all route to target.onClick, which switches on the clicked
    // view's id.
    view = c_2.a(source, R.id.go_pay, "field 'goPayTV' and method 'onClick'");
    target.goPayTV = c_2.a(view, R.id.go_pay, "field 'goPayTV'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c_2.a(source, R.id.collect, "field 'collectTV' and method 'onClick'");
    target.collectTV = c_2.a(view, R.id.collect, "field 'collectTV'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title id comes from butterknife.R, not from the app's R class.
    target.titleTV = c_2.b(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    view = c_2.a(source, R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = c_2.a(view, R.id.share, "field 'shareIV'", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // back is bound for clicks only and has no field.
    view = c_2.a(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Context context = source.getContext();
    // The length of this array sets the tab and page count. LiveActivity caches pages in a
    // three-slot array, so it must hold at most three names.
    target.liveDetailTabName = context.getResources().getStringArray(R.array.live_detail_tab_name);
  }
}
