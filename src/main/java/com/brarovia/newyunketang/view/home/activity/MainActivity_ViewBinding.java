/*
 * Binds MainActivity's tabLayout and viewPager from tab_layout and view_pager, and sets appName
 * from the app_name string through the source view's resources. A missing or mistyped view throws
 * at lookup, and unbind is empty, leaving everything set.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }

  public void unbind() {
  }
}
