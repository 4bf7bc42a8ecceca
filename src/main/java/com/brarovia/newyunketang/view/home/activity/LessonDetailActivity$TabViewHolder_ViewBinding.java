/*
 * Binds LessonDetailActivity.TabViewHolder to its item view: the constructor looks up the required
 * TextView with id tab_name inside the source view through ButterKnife's Utils, and unbind has an
 * empty body.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LessonDetailActivity$TabViewHolder_ViewBinding implements Unbinder {
  public LessonDetailActivity$TabViewHolder_ViewBinding(LessonDetailActivity.TabViewHolder target,
      View source) {
    TextView tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
