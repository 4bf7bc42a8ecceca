package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class AgePikerDialog_ViewBinding implements Unbinder {
  public AgePikerDialog_ViewBinding(final AgePikerDialog target, View view) {
    // Binds the wheel from the dialog layout.
    target.wheelView = c_2.b(view, R.id.wheel, "field 'wheelView'", WheelView.class);
    // OK and cancel share onClick, which tells them apart by view id.
    c_2.a(view, R.id.ok, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    c_2.a(view, R.id.cancel, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
