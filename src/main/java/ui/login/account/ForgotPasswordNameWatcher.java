/*
 * Re-evaluates the forgot-password fragment's OK button after each text change: it is enabled only
 * when the phone, SMS-code, password and confirm-password fields all have non-blank text.
 */
package ui.login.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

public class ForgotPasswordNameWatcher implements TextWatcher {

    public final LaunchForgotPasswordFragment fragment;

    public ForgotPasswordNameWatcher(LaunchForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged( Editable s) {
        // The product of the four trimmed lengths is above zero only if none is zero; lengths 11,
        // 6, 8 and 0 give 0 and disable the button.
        fragment.okTV.setEnabled(fragment.phoneET.getText().toString().trim().length() *
                fragment.smsCodeET.getText().toString().trim().length() *
                fragment.passwordET.getText().toString().trim().length() *
                fragment.confirmPasswordET.getText().toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {

    }
}
