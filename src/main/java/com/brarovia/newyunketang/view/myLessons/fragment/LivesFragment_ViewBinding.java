/*
 * Binds LivesFragment's two view fields from its inflated layout by id; findRequiredViewAsType
 * fails at bind time if either id is missing or belongs to another view type. unbind does nothing,
 * so the fields keep their views afterwards.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LivesFragment_ViewBinding implements Unbinder {
  public LivesFragment_ViewBinding(LivesFragment target, View source) {
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
