/*
 * Binds the catalog page's views: it places the recycler and title views from the given root into
 * the activity's fields, and sends clicks on the back view, debounced, to the activity's onClick.
 * Any of the three views missing makes a required-view lookup fail. unbind does nothing.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LessonCatalogActivity_ViewBinding implements Unbinder {
  public LessonCatalogActivity_ViewBinding(final LessonCatalogActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // appName is read from the app-name string resource and later used in the storage-permission
    // denial message.
    target.appName = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
  }
}
