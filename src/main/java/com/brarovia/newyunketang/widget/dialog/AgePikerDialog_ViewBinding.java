/*
 * Connects the age dialog to its inflated layout: the wheel view goes into wheelView, and the ok
 * and cancel buttons both call onClick. The debouncing listener drops rapid repeat clicks.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgePikerDialog_ViewBinding implements Unbinder {
  public AgePikerDialog_ViewBinding(final AgePikerDialog target, View view) {
    target.wheelView = Utils.findRequiredViewAsType(view, R.id.wheel, "field 'wheelView'", WheelView.class);
    Utils.findRequiredView(view, R.id.ok, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(view, R.id.cancel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * No references are released here; the bound fields stay set.
   */
  @Override
  public void unbind() {
  }
}
