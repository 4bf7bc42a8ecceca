package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Looks up tips_container and routes clicks on both empty-view buttons to EmptyViewHolder.onClick,
 * which tells them apart by view id.
 */
public class LocalMovieFragment$EmptyViewHolder_ViewBinding implements Unbinder {
  public LocalMovieFragment$EmptyViewHolder_ViewBinding(
      LocalMovieFragment.EmptyViewHolder target, View source) {
    target.tipsContainer = c_2.a(source, R.id.tips_container, "field 'tipsContainer'");
    c_2.a(source, R.id.import_movie, "method 'onClick'").setOnClickListener(new b() {
      @Override public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    c_2.a(source, R.id.how_to_use, "method 'onClick'").setOnClickListener(new b() {
      @Override public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
