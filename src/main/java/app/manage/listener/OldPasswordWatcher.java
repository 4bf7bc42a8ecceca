/*
 * Enables the confirm button only while both the edited text and the old-password field are
 * non-empty, checking again after every change.
 */
package app.manage.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;

public class OldPasswordWatcher implements TextWatcher {
    public final ModifyPasswordActivity activity;

    public OldPasswordWatcher(ModifyPasswordActivity modifyPasswordActivity) {
        this.activity = modifyPasswordActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // If either one is empty, for example right after it is cleared, the button is disabled
        // again.
        if (editable.length() > 0 && activity.oldPasswordET.length() > 0) {
            activity.okTV.setEnabled(true);
        } else {
            activity.okTV.setEnabled(false);
        }
    }
}
