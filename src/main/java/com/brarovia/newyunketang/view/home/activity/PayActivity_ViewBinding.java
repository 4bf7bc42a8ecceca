/*
 * Butter Knife binding for PayActivity: assigns the required web view to webView and routes
 * debounced clicks on the back view to onCLick; unbind releases nothing.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // source is reused to hold the back view once the web view has been found.
    source = Utils.findRequiredView(source, R.id.back, "method 'onCLick'");
    source.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
