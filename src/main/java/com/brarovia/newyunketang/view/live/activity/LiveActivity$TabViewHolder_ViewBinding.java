/*
 * Fills a LiveActivity.TabViewHolder's name text and indicator image from one tab's custom view.
 * The holder's constructor triggers this through ButterKnife.bind, and unbind releases nothing.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class LiveActivity$TabViewHolder_ViewBinding implements Unbinder {
  public LiveActivity$TabViewHolder_ViewBinding(LiveActivity.TabViewHolder target,
      View source) {
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
