/*
 * Fills TabViewHolder.tabNameTV with the tab_name TextView found in a tab's item view through
 * ButterKnife's findRequiredViewAsType, which fails when the view is missing; unbind does nothing.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class DiscoverLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  public DiscoverLessonFragment$TabViewHolder_ViewBinding(DiscoverLessonFragment.TabViewHolder target,
      View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
