/*
 * Generated view binding for LiveListActivity.TabViewHolder that assigns its tabNameTV from the
 * inflated tab view, with nothing to release on unbind.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LiveListActivity$TabViewHolder_ViewBinding implements Unbinder {
  public LiveListActivity$TabViewHolder_ViewBinding(LiveListActivity.TabViewHolder target, View source) {
    // Throws if the view has no R.id.tab_name child or that child is not a TextView.
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
