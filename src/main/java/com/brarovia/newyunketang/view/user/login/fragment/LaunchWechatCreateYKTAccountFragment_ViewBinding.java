/*
 * Binds the views of LaunchWechatCreateYKTAccountFragment when it is built with the fragment and
 * its root view. The user-name, SMS-code and password fields and the login and get-SMS-code views
 * are stored on the fragment. A text change in any of the three fields or in the SMS button calls
 * afterTextChanged. Clicks on login, get-SMS-code and back go to onClick, and the password toggle
 * calls onCheckedChanged. Every id must exist in source, because findRequiredView throws
 * otherwise.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchWechatCreateYKTAccountFragment_ViewBinding implements Unbinder {
    public TextWatcher userNameWatcher;
    public TextWatcher smsCodeWatcher;
    public TextWatcher passwordWatcher;
    public TextWatcher getSmsCodeWatcher;

    public LaunchWechatCreateYKTAccountFragment_ViewBinding(final LaunchWechatCreateYKTAccountFragment target, View source) {
        // These ids, such as user_name rather than edit_user_name, belong to this fragment's own
        // layout, so this binding only works with that layout.
        View view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
        target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
        this.userNameWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The cast result is dropped; the fragment's afterTextChanged takes no parameters
                // and rereads all three fields itself.
                Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                // Runs on every change to any watched text, so the enabled states of the login and
                // SMS buttons stay current.
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(this.userNameWatcher);
        View view2 = Utils.findRequiredView(source, R.id.sms_code, "field 'smsCodeET' and method 'afterTextChanged'");
        target.smsCodeET = Utils.castView(view2, R.id.sms_code, "field 'smsCodeET'", EditText.class);
        this.smsCodeWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view2).addTextChangedListener(this.smsCodeWatcher);
        View view3 = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
        target.passwordET = Utils.castView(view3, R.id.password, "field 'passwordET'", EditText.class);
        this.passwordWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view3).addTextChangedListener(this.passwordWatcher);
        View view4 = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
        target.loginTV = Utils.castView(view4, R.id.login, "field 'loginTV'", TextView.class);
        // Debouncing drops further clicks until the current one is handled, so a quick double tap
        // sends one register request.
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view is bound as a field, as a click target and as a watched text view.
        View view5 = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV', method 'onClick', and method 'afterTextChanged'");
        target.getSmsCodeTV = Utils.castView(view5, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // With this watcher, any change to the SMS button's own text also reruns afterTextChanged,
        // which sets the button's enabled state again from the phone-number length.
        this.getSmsCodeWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view5).addTextChangedListener(this.getSmsCodeWatcher);
        ((CompoundButton) Utils.findRequiredView(source, R.id.password_hid_show, "method 'onCheckedChanged'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Passes the new checked state; true makes the fragment show the password as plain
                // text.
                target.onCheckedChanged(z);
            }
        });
        // Back is not stored as a field; the fragment recognises it by R.id.back in onClick and
        // pops the navigation back stack.
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
