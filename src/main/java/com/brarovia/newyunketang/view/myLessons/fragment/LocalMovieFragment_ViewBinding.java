/*
 * Binds LocalMovieFragment's add button, list and SmartRefreshLayout by id, routes clicks on the
 * add button to its onClick, and copies the app name string into a field. unbind clears nothing.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LocalMovieFragment_ViewBinding implements Unbinder {
  public LocalMovieFragment_ViewBinding(final LocalMovieFragment target, View source) {
    View view;
    // One lookup serves both the addIV field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.add, "field 'addIV' and method 'onClick'");
    target.addIV = Utils.castView(view, R.id.add, "field 'addIV'", ImageView.class);
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick(arg0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.yunxixueyuan.R.id.refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    Context context = source.getContext();
    // appName is read once, at binding time, from R.
    target.appName = context.getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
  }
}
