/*
 * Butter Knife binding for LaunchLoginFragment. The constructor looks up each required view in the
 * layout root, assigns it to the fragment's public fields and wires listeners. Click listeners
 * route to target.onClick, and both text watchers call target.afterTextChanged so the login
 * button's state follows the two fields. findRequiredView throws when an id is missing from the
 * layout.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchLoginFragment_ViewBinding implements Unbinder {
  public TextWatcher userNameTextWatcher;

  public TextWatcher passwordTextWatcher;

  public LaunchLoginFragment_ViewBinding(final LaunchLoginFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
    // Reacts in onTextChanged rather than afterTextChanged. castParam checks that the text is an
    // Editable before the fragment recomputes whether the login button is enabled.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
        target.afterTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    // The password field gets the same wiring, so editing either field re-evaluates the button.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
        target.afterTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.switch_register, "field 'switchRegisterTV' and method 'onClick'");
    target.switchRegisterTV = Utils.castView(view, R.id.switch_register, "field 'switchRegisterTV'", TextView.class);
    // DebouncingOnClickListener passes a click on only if no other click is already being handled
    // in the same frame. This adds to the loggingIn guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outline_login, "field 'outlineLoginTV' and method 'onClick'");
    target.outlineLoginTV = Utils.castView(view, R.id.outline_login, "field 'outlineLoginTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without listeners only serve as fields for the text and visibility changes made
    // in initView.
    target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);
    target.normalContainer = Utils.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
    target.onlyWechatContainer = Utils.findRequiredView(source, R.id.only_wechat_container, "field 'onlyWechatContainer'");
    target.onlyWechatSchoolNameTV = Utils.findRequiredViewAsType(source, R.id.only_wechat_school_name, "field 'onlyWechatSchoolNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.back, "field 'backIV'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatLoginBottomContainer = Utils.findRequiredView(source, R.id.wechat_login_bottom_container, "field 'wechatLoginBottomContainer'");
    // Forgot-password and both WeChat buttons get click handlers but no fields.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_wechat_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so no references or listeners are released.
   */
  @Override
  public void unbind() {
  }
}
