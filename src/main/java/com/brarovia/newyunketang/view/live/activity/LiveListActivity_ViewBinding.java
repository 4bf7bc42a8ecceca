/*
 * Generated binding for LiveListActivity. It finds the tab strip and pager by id, routes clicks on
 * the back view to onClick through a debouncing listener, and loads the live_tab_name string array
 * into liveTabName. Nothing is released on unbind.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // Throws if the layout has no back view, so every layout using this activity must include one.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The tab titles come from resources, so the number of pages changes with the length of this
    // array.
    target.liveTabName = res.getStringArray(R.array.live_tab_name);
  }

  @Override
  public void unbind() {
  }
}
