/*
 * Binds LaunchSearchSchoolDetailActivity's list and search field by type, and sends debounced taps
 * on the cancel button to onClick; each lookup throws if its view is missing.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchSearchSchoolDetailActivity_ViewBinding implements Unbinder {

  public LaunchSearchSchoolDetailActivity_ViewBinding(LaunchSearchSchoolDetailActivity target,
      View source) {
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    // Cancel has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
