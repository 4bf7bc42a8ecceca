/*
 * Wires LaunchForgotPasswordFragment to its layout by id. It fills the phone, code and two
 * password fields and the SMS and OK text views. It routes the SMS, OK and back views to onClick,
 * and both show-password toggles to onCheckedChanged. Every lookup is required, so a layout
 * missing any of these ids makes the constructor throw. Build it once the layout is inflated.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaunchForgotPasswordFragment_ViewBinding implements Unbinder {
    public LaunchForgotPasswordFragment_ViewBinding(final LaunchForgotPasswordFragment target, View source) {
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'phoneET'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
        target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
        // The listener is debounced, so a fast second tap does not send a second code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
        target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
        target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
        // Debounced the same way, so a double tap submits the reset only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast below needs password_hid_show to be a CompoundButton such as a CheckBox; toggle
        // changes are not debounced.
        view = Utils.findRequiredView(source, R.id.password_hid_show, "method 'onCheckedChanged'");
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        // The confirmation toggle uses the same handler, which tells the two toggles apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.password_hid_show_confirm, "method 'onCheckedChanged'");
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        // Back needs no field, only this click route.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
