/*
 * Fills a MainActivity.TabViewHolder from one inflated tab item view, setting tabIconIV from
 * tab_icon and tabNameTV from tab_name. Either lookup throws if its view is missing or of the
 * wrong type, and unbind does nothing.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class MainActivity$TabViewHolder_ViewBinding implements Unbinder {
  public MainActivity$TabViewHolder_ViewBinding(MainActivity.TabViewHolder target, View source) {
    target.tabIconIV = Utils.findRequiredViewAsType(source, R.id.tab_icon, "field 'tabIconIV'", ImageView.class);
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  public void unbind() {
  }
}
