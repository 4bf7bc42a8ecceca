package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import e.b.b;
import e.b.c_2;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    // Binds id web, not web_view as in PayActivity2. The back view is routed to onCLick, which
    // finishes the activity.
    target.webView = c_2.b(source, R.id.web, "field 'webView'", WebView.class);
    source = c_2.a(source, R.id.back, "method 'onCLick'");
    source.setOnClickListener(new b() {
      public void a(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
