/*
 * Text watcher for the forgot-password form that, after any edit, enables the fragment's OK button
 * only when all four fields hold non-blank text; the before and during callbacks do nothing.
 */
package ui.login.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

public class ForgotPasswordPasswordWatcher implements TextWatcher {

    public final LaunchForgotPasswordFragment fragment;

    public ForgotPasswordPasswordWatcher(LaunchForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The product stays positive only while every field is filled; whitespace-only input trims
        // to length 0 and so disables the button.
        fragment.okTV.setEnabled(fragment.phoneET.getText().toString().trim().length() *
                fragment.smsCodeET.getText().toString().trim().length() *
                fragment.passwordET.getText().toString().trim().length() *
                fragment.confirmPasswordET.getText().toString().trim().length() > 0);
    }
}
