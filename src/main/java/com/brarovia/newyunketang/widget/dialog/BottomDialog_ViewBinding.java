/*
 * Connects the bottom dialog to its layout: it finds the RecyclerView, and it looks up the cancel
 * view once, both storing it as a TextView and sending its debounced clicks to the no-argument
 * onClick.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog_ViewBinding(final BottomDialog target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = Utils.castView(view2, R.id.cancel, "field 'cancelTV'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Empty, so the bound views stay referenced after unbinding.
   */
  @Override
  public void unbind() {
  }
}
