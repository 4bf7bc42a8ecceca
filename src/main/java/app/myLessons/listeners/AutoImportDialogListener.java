/*
 * Handles the two answers of the auto-import choice dialog: confirming opens the fragment's search
 * dialog for the fixed download folder, while cancelling turns the auto-import video preference
 * off in the given SharedPreferences.
 */
package app.myLessons.listeners;

import android.content.SharedPreferences;

import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

public class AutoImportDialogListener implements MultiChoiceDialog.ChoiceListener {

    public final LocalMovieFragment fragment;
    public final SharedPreferences preferences;

    public AutoImportDialogListener(LocalMovieFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onConfirm() {
        LocalMovieFragment.showSearchDialog(fragment, "/csdyunketang/download/");
    }

    /**
     * apply() below updates the in-memory preferences at once and writes them to disk in the
     * background, without reporting whether the write failed.
     */
    @Override
    public void onCancel() {
        //关闭自动导入按钮
        preferences.edit()
                .putBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", false)
                .apply();
    }
}
