package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class SetCenterFragment_ViewBinding implements Unbinder {
  public SetCenterFragment_ViewBinding(SetCenterFragment target, View source) {
    // The lookup runs first, so a layout without user_name fails here with this message. Otherwise
    // the throw below, a NullPointerException, ends binding.
    Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    // The deprecated fragment has no view fields, so binding it always fails.
    throw null;
  }

  @Override
  public void unbind() {
    // Nothing is kept to release.
  }
}
