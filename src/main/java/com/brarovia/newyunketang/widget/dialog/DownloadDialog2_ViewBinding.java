/*
 * Binds DownloadDialog2's views from its inflated layout: it fills recyclerView and
 * selectedCountTV, sends select-all changes to onCheckedChange and download clicks to onClick.
 * Each lookup is required, so a layout without any of these ids fails here.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class DownloadDialog2_ViewBinding implements Unbinder {
  public DownloadDialog2_ViewBinding(final DownloadDialog2 target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.selectedCountTV = Utils.findRequiredViewAsType(source, R.id.selected_count, "field 'selectedCountTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that comes straight after another, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind leaves the fields and listeners in place.
   */
  @Override
  public void unbind() {
  }
}
