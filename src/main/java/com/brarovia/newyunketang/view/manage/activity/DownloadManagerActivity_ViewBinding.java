/*
 * Binds the activity's views from the inflated layout and wires their events. Each required view
 * is looked up by id and assigned to a field of the activity. The three checkboxes route check
 * changes to the activity's onCheckedChanged, and back and delete route clicks through debouncing
 * listeners to onClick.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    // Throws if the id is missing from the layout or the view has another type; the description
    // string names the field in that error.
    target.freeSpaceTV = Utils.
        findRequiredViewAsType(source, R.id.free_space, "field 'freeSpaceTV'", TextView.class);
    target.recyclerView = Utils.
        findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The same view is cast into the field and also given the check listener; all three checkboxes
    // share the activity's single handler, which dispatches on view id.
    view = Utils.findRequiredView(source, R.id.manage, "field 'manageCB' and method 'onCheckedChanged'");
    target.manageCB = Utils.castView(view, R.id.manage, "field 'manageCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.downloadControlTop =
        (View)Utils.findRequiredView(source, R.id.download_control_top, "field 'downloadControlTop'");
    target.downloadControlBottom =
        (View)Utils.findRequiredView(source, R.id.download_control_bottom, "field 'downloadControlBottom'");
    view = Utils.findRequiredView(source, R.id.cancel_select_all, "field 'cancelSelectAllCB' and method 'onCheckedChanged'");
    target.cancelSelectAllCB = Utils.castView(view, R.id.cancel_select_all, "field 'cancelSelectAllCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_all, "field 'startAllCB' and method 'onCheckedChanged'");
    target.startAllCB = Utils.castView(view, R.id.start_all, "field 'startAllCB'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Debouncing ignores further clicks until the first one has been handled, so a rapid double
    // tap on back or delete calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases nothing, so the fields and listeners stay set on the activity.
   */
  @Override public void unbind() {
  }
}
