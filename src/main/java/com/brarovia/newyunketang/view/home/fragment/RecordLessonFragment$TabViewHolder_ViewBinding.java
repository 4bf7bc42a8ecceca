/*
 * Fills the tab holder's label field from a tab view inflated by the fragment; ButterKnife.bind in
 * TabViewHolder finds this class through its Outer$Inner_ViewBinding name.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class RecordLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  public RecordLessonFragment$TabViewHolder_ViewBinding(RecordLessonFragment.TabViewHolder target, View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept to release.
  }
}
