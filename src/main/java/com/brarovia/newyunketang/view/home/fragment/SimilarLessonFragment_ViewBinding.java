package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.c_2;

public class SimilarLessonFragment_ViewBinding implements Unbinder {
  /**
   * initViews dereferences both views, so fragment_similar_lesson must contain the recycler and
   * refresh_layout ids.
   */
  public SimilarLessonFragment_ViewBinding(SimilarLessonFragment target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }
}
