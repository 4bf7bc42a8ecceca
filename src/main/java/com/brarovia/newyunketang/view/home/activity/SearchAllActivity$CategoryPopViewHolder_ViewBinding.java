/*
 * Binds the category popup's three level lists from the inflated view into the holder's fields. It
 * also sends clicks on the decor area to the holder's onClick, which dismisses the category popup.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class SearchAllActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
  public SearchAllActivity$CategoryPopViewHolder_ViewBinding(SearchAllActivity.CategoryPopViewHolder target, View source) {
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, and the debouncing listener drops a
    // click that comes too soon after another.
    view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
