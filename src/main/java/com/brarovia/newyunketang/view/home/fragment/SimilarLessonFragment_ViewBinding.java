/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated layout and stores
 * them on the fragment. Each required lookup throws if the id is missing or the view has another
 * type, and unbind releases nothing.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class SimilarLessonFragment_ViewBinding implements Unbinder {
  public SimilarLessonFragment_ViewBinding(SimilarLessonFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
