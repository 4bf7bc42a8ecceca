/*
 * Keeps the forgot-password OK button in step with the form: after each change it checks the
 * fragment's phone, SMS-code, password and confirm fields and enables the button only when none is
 * blank.
 */
package ui.login.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

public class ForgotPasswordPhoneWatcher implements TextWatcher {

    public final LaunchForgotPasswordFragment fragment;

    public ForgotPasswordPhoneWatcher(LaunchForgotPasswordFragment fragment) {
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
        // Reads every field from the fragment rather than the edited Editable, so the result is
        // the same whichever field fired.
        fragment.okTV.setEnabled(fragment.phoneET.getText().toString().trim().length() *
                fragment.smsCodeET.getText().toString().trim().length() *
                fragment.passwordET.getText().toString().trim().length() *
                fragment.confirmPasswordET.getText().toString().trim().length() > 0);
    }
}
