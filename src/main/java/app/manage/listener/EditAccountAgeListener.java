/*
 * Holds the account-editing activity as an age-picker confirm listener; only the constructor and
 * the activity field are declared.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.widget.dialog.AgePikerDialog;

public class EditAccountAgeListener implements AgePikerDialog.OnAgeConfirmListener {
    public final EditAccountActivity activity;

    public EditAccountAgeListener(EditAccountActivity editAccountActivity) {
        this.activity = editAccountActivity;
    }
}
