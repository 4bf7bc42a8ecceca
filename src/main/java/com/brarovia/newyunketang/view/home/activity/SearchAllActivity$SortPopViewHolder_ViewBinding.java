/*
 * Binds the sort popup's list into the holder's recyclerView and its decor area into decorView.
 * Decor clicks go to the holder's onClick, which dismisses the sort popup.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class SearchAllActivity$SortPopViewHolder_ViewBinding implements Unbinder {
  public SearchAllActivity$SortPopViewHolder_ViewBinding(SearchAllActivity.SortPopViewHolder target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Unlike the other two popup bindings, this view is both stored in a field and given the
    // debounced click listener.
    view = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView' and method 'onClick'");
    target.decorView = view;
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
