/*
 * Connects ExamActivity to its layout by looking up and casting webView and titleTV by id. A tap
 * on the back view is forwarded to ExamActivity.onClick through butterknife's
 * DebouncingOnClickListener. unbind does nothing, so the fields and the listener stay set after it
 * is called.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class ExamActivity_ViewBinding implements Unbinder {
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  public void unbind() {
  }
}
