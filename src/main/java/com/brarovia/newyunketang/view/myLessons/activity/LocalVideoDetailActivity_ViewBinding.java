package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

/**
 * Same binding as the catalog screen but without appName. unbind clears nothing.
 */
public class LocalVideoDetailActivity_ViewBinding implements Unbinder {
  public LocalVideoDetailActivity_ViewBinding(final LocalVideoDetailActivity target, View source) {
    target.recyclerView = c_2.b(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = c_2.b(source, R.id.title, "field 'titleTV'", TextView.class);
    c_2.a(source, R.id.back, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View p0) {
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
