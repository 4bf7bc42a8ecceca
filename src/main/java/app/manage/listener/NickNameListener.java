package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.widget.dialog.NickNameInputDialog;

/**
 * Keeps only the owning activity; this class declares no callbacks itself.
 */
public class NickNameListener implements NickNameInputDialog.NickNameCallback {
    public final EditAccountActivity activity;

    public NickNameListener(EditAccountActivity editAccountActivity) {
        this.activity = editAccountActivity;
    }
}
