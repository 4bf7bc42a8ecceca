/*
 * Binds MyLessonFragment's TabLayout and ViewPager, sends clicks on the download_manager view to
 * its no-argument onClick, and loads the tab titles from a string array resource. The titles are
 * read once here, so MyLessonFragment.initView can index them only after binding has run.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

public class MyLessonFragment_ViewBinding implements Unbinder {
  public MyLessonFragment_ViewBinding(final MyLessonFragment target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // This view gets only a click listener, not a field, so the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.download_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick();
      }
    });
    Context context = source.getContext();
    target.myLessonType = context.getResources().getStringArray(R.array.my_lesson_type);
  }

  @Override
  public void unbind() {
  }
}
