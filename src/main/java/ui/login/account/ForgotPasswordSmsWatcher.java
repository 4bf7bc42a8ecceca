/*
 * After each edit of the field it watches, toggles the forgot-password fragment's SMS-code button
 * by that field's own text and the OK button by all four form fields.
 */
package ui.login.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

public class ForgotPasswordSmsWatcher implements TextWatcher {

    public final LaunchForgotPasswordFragment fragment;

    public ForgotPasswordSmsWatcher(LaunchForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count,
                                   int after) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before,
                               int count) {
    }

    @Override
    public void afterTextChanged( Editable s) {
        // Uses the watched Editable, so the get-code button is enabled as soon as this field has
        // any non-blank character, independent of the other fields.
        fragment.getSmsCodeTV.setEnabled(s.toString().trim().length() > 0);
        fragment.okTV.setEnabled(fragment.phoneET.getText().toString().trim().length() *
                fragment.smsCodeET.getText().toString().trim().length() *
                fragment.passwordET.getText().toString().trim().length() *
                fragment.confirmPasswordET.getText().toString().trim().length() > 0);
    }
}
