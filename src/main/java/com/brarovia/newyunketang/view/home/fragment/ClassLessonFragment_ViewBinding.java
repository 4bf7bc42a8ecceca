/*
 * Looks up the refresh layout and recycler views by id inside the given root view and stores them
 * in the matching ClassLessonFragment fields.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassLessonFragment_ViewBinding implements Unbinder {
  public ClassLessonFragment_ViewBinding(ClassLessonFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
