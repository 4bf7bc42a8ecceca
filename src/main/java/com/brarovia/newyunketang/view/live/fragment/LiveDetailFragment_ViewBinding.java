/*
 * Connects LiveDetailFragment's WebView and its teacher avatar, name and intro views to the
 * layout. It uses ButterKnife required lookups, which throw if an id is missing or has the wrong
 * type.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LiveDetailFragment_ViewBinding implements Unbinder {
  public LiveDetailFragment_ViewBinding(LiveDetailFragment target, View source) {
    // This WebView later receives the intro HTML from showIntro.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.teacherHeadIV = Utils.findRequiredViewAsType(source, R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
    target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
    target.teacherIntroTV = Utils.findRequiredViewAsType(source, R.id.teacher_intro, "field 'teacherIntroTV'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
