/*
 * Binds a tab view's name text and indicator image into MyLessonFragment.TabViewHolder;
 * ButterKnife.bind in the holder's constructor finds this class by its name. unbind is empty, so
 * the fields keep their views.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MyLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  public MyLessonFragment$TabViewHolder_ViewBinding(MyLessonFragment.TabViewHolder target,
      View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
