/*
 * Butter Knife binding that assigns the required web_view view of the inflated layout to
 * PayActivity2.webView, failing if it is absent; unbind does nothing.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

public class PayActivity2_ViewBinding implements Unbinder {
  public PayActivity2_ViewBinding(PayActivity2 target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
