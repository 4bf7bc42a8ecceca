/*
 * Binds LaunchRegisterFragment's fields to views in its inflated layout and routes view events to
 * the fragment's handlers. Each required view is looked up by id and cast to its field's type,
 * while the back button is looked up only to attach a listener. Text changes in any of the three
 * inputs call the fragment's afterTextChanged, clicks on the register, SMS and back buttons go to
 * onClick, and the visibility checkbox's state goes to onCheckedChanged.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaunchRegisterFragment_ViewBinding implements Unbinder {
  /**
   * One watcher per input field, held on the binding.
   */
  public TextWatcher phoneWatcher;
  public TextWatcher smsCodeWatcher;
  public TextWatcher passwordWatcher;

  public LaunchRegisterFragment_ViewBinding(final LaunchRegisterFragment target, View source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every view named here must
    // exist.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'phoneET' and method 'afterTextChanged'");
    target.phoneET = Utils.castView(view, R.id.user_name, "field 'phoneET'", EditText.class);
    this.phoneWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // The fragment is notified from onTextChanged, not afterTextChanged. castParam casts the
      // changed text to Editable and throws if it is not one.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }
    };
    ((TextView)view).addTextChangedListener(this.phoneWatcher);
    view = Utils.findRequiredView(source, R.id.sms_code, "field 'smsCodeET' and method 'afterTextChanged'");
    target.smsCodeET = Utils.castView(view, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    this.smsCodeWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }
    };
    ((TextView)view).addTextChangedListener(this.smsCodeWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    this.passwordWatcher = new TextWatcher() {
      public void afterTextChanged(Editable p0) {
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }
    };
    ((TextView)view).addTextChangedListener(this.passwordWatcher);
    target.userProtocolCB = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'userProtocolCB'", CheckBox.class);
    target.openUserProtocolTV = Utils.findRequiredViewAsType(source, R.id.open_user_protocol, "field 'openUserProtocolTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'registerTV' and method 'onClick'");
    target.registerTV = Utils.castView(view, R.id.register, "field 'registerTV'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which limits double taps. The clicked view is passed on so onClick can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_hid_show, "field 'passwordHidShowCB' and method 'onCheckedChanged'");
    target.passwordHidShowCB = Utils.castView(view, R.id.password_hid_show, "field 'passwordHidShowCB'", CheckBox.class);
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Only the new checked state is passed to the fragment.
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field and is looked up only to attach its click listener.
    Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Does nothing, so the fields stay assigned and all listeners stay registered.
   */
  @Override
  public void unbind() {
  }
}
