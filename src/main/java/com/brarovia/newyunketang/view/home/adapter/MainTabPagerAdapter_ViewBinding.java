/*
 * Fills the main tab title array from a string array resource, using the given view's context.
 * unbind is empty because nothing else is bound.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MainTabPagerAdapter_ViewBinding implements Unbinder {
  @Deprecated
  public MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter target, View source) {
    Context context = source.getContext();
    target.mainTabNameArray = context.getResources().getStringArray(R.array.main_tab_name_array);

  }

  @Override
  public void unbind() {

  }
}
