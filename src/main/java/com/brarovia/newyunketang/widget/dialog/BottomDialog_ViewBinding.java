package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog_ViewBinding(final BottomDialog target, View view) {
    target.recyclerView = c_2.b(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The same cancel view is both the bound field and the click target.
    View view2 = c_2.a(view, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = c_2.a(view2, R.id.cancel, "field 'cancelTV'", TextView.class);
    view2.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Calls the no-argument onClick, which needs no view id.
        target.onClick();
      }
    });
  }
}
