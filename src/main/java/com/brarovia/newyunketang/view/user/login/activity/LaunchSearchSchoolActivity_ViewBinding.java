/*
 * Connects LaunchSearchSchoolActivity's layout to its fields and handlers. It assigns the outline
 * link, the school name field and the OK button to the activity. Clicks on the outline link, OK
 * and scanner buttons go to onClick, and edits in the name field go to afterTextChanged.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchSearchSchoolActivity_ViewBinding implements Unbinder {
  public TextWatcher schoolNameWatcher;

  public LaunchSearchSchoolActivity_ViewBinding(LaunchSearchSchoolActivity target,
      View source) {
    View view;
    // findRequiredView throws if the id is missing, so each of these views must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.login_outline, "field 'loginOutlineTV' and method 'onClick'");
    target.loginOutlineTV = Utils.castView(view, R.id.login_outline, "field 'loginOutlineTV'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name, "field 'schoolNameET' and method 'afterTextChanged'");
    target.schoolNameET = Utils.castView(view, R.id.school_name, "field 'schoolNameET'", EditText.class);
    // Only onTextChanged does any work. It casts the CharSequence to Editable and calls the
    // activity's afterTextChanged on every change, so the OK button's state is updated during the
    // edit.
    schoolNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(schoolNameWatcher);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scanner button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.scanner_qr_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
