/*
 * Attaches the fragment's tab strip, list and refresh layout by id. It routes clicks on
 * more_category to the fragment's onClick, with rapid repeat clicks suppressed.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordLessonFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is missing from the layout or holds another view type, so the
   * layout must provide all four ids.
   */
  public RecordLessonFragment_ViewBinding(RecordLessonFragment target, View source) {
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    Utils.findRequiredView(source, R.id.more_category, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is kept to release.
  }
}
