/*
 * When the dialog is confirmed, runs the activity's deleteRecursively on the shared cache
 * directory and then recomputes the cache size shown on screen.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

import app.wifi.server.StoragePaths;

public class SetActivityDialogListener implements MultiChoiceDialog.ChoiceListener {
    public final SetActivity activity;

    public SetActivityDialogListener(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onConfirm() {
        activity.deleteRecursively(StoragePaths.cacheDir, false);
        // This runs after the delete, so the size shown reflects what the delete removed.
        activity.updateCacheSize();
    }

    @Override
    public void onCancel() {

    }
}
