/*
 * Binds MyLiveLessonFragment's SmartRefreshLayout and RecyclerView by id; findRequiredViewAsType
 * fails at bind time if a view is absent or of another type. unbind is empty, so both fields keep
 * their views.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyLiveLessonFragment_ViewBinding implements Unbinder {
  public MyLiveLessonFragment_ViewBinding(MyLiveLessonFragment target, View source) {
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
