/*
 * Wires the views of LaunchWechatBindYKTAccountFragment to that fragment when it is built with the
 * fragment and its root view. The user-name and password fields are stored on the target, and each
 * one gets a TextWatcher that calls the target's afterTextChanged on every text change. The login,
 * back and create-account views all send their clicks to the target's single onClick. Every id
 * must exist in the source view.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.yunxixueyuan.R;

public class LaunchWechatBindYKTAccountFragment_ViewBinding implements Unbinder {
    /**
     * Holds the watcher registered on the user-name field, so this binding can still reach it
     * after construction.
     */
    public TextWatcher userNameWatcher;
    public TextWatcher userPasswordWatcher;

    public LaunchWechatBindYKTAccountFragment_ViewBinding(final LaunchWechatBindYKTAccountFragment target, View source) {
        // findRequiredView throws when the id is missing from source; the description string only
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.edit_user_name, "field 'userNameET' and method 'afterTextChanged'");
        target.userNameET = Utils.castView(view, R.id.edit_user_name, "field 'userNameET'", EditText.class);
        this.userNameWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Casts the text to Editable, the parameter type of a bound afterTextChanged; the
                // result is dropped because the fragment's afterTextChanged takes no arguments.
                Utils.castParam(charSequence, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                // Runs from onTextChanged, when the new text is already in the field, so the
                // fragment reads the updated contents on each edit.
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(this.userNameWatcher);
        View view2 = Utils.findRequiredView(source, R.id.edit_user_password, "field 'userPasswordET' and method 'afterTextChanged'");
        target.userPasswordET = Utils.castView(view2, R.id.edit_user_password, "field 'userPasswordET'", EditText.class);
        this.userPasswordWatcher = new TextWatcher() {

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
        ((TextView) view2).addTextChangedListener(this.userPasswordWatcher);
        View view3 = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
        target.loginTV = Utils.castView(view3, R.id.login, "field 'loginTV'", TextView.class);
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap on login gives one onClick.
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Back and create-account are not kept as fields; only their clicks are bound, and the
        // fragment tells them apart by view id.
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.create_account, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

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
