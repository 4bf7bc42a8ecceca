/*
 * Fills the fragment's refreshLayout and recyclerView from the inflated layout. Each lookup throws
 * an exception naming the field when the view is missing or has the wrong type.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRecordLessonFragment_ViewBinding implements Unbinder {
  /**
   * initView uses both fields, so this has to run before it.
   */
  public MyRecordLessonFragment_ViewBinding(MyRecordLessonFragment target, View source) {
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
