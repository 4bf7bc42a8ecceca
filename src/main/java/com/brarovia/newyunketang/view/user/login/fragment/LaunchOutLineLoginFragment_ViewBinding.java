/*
 * Butter Knife binding for LaunchOutLineLoginFragment. It looks up the device-id label, the code
 * field and the login button, assigns them to the fragment and sends clicks on login and back to
 * target.onClick through debounced listeners. A missing view id throws.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchOutLineLoginFragment_ViewBinding implements Unbinder {
  public LaunchOutLineLoginFragment_ViewBinding(final LaunchOutLineLoginFragment target,
      View source) {
    View view;
    target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'", TextView.class);
    target.outlinePasswordET = Utils.findRequiredViewAsType(source, R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released on unbind.
   */
  @Override
  public void unbind() {
  }
}
