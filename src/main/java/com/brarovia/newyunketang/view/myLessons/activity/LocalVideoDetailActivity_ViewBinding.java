/*
 * Binds the local-video page's views: it places the recycler and title views from the given root
 * into the activity's fields, and sends clicks on the back view, debounced, to the activity's
 * onClick. A missing view makes the required-view lookup fail, and unbind does nothing.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalVideoDetailActivity_ViewBinding implements Unbinder {
  public LocalVideoDetailActivity_ViewBinding(final LocalVideoDetailActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
