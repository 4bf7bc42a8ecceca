/*
 * Sets the two tab title arrays on a LessonDetailPagerAdapter from string array resources, using
 * the context of the view it is given. unbind has nothing to release, because only resource values
 * are assigned.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LessonDetailPagerAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public LessonDetailPagerAdapter_ViewBinding(LessonDetailPagerAdapter target, View source) {
    Context context = source.getContext();
    Resources res = context.getResources();
    target.classTabName = res.getStringArray(R.array.class_lesson_detail_tab_name);
    target.normalTabName = res.getStringArray(R.array.lesson_detail_tab_name);
  }

  @Override
  public void unbind() {

  }
}
