/*
 * Binds the fragment's views and a string. It looks up the RecyclerView and SmartRefreshLayout by
 * id in the given root view, throwing if either is missing or of the wrong type, then copies the
 * app name from resources.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LessonDetailListFragment_ViewBinding implements Unbinder {
  public LessonDetailListFragment_ViewBinding(LessonDetailListFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }

  /**
   * Leaves the bound fields set on the target; nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}
