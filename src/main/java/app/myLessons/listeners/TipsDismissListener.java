/*
 * When the tips dialog's OK is pressed, closes the dialog and sets the stopped flag on the shared
 * FolderFileScanner instance, creating that instance first if none exists yet.
 */
package app.myLessons.listeners;

import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import app.common.FolderFileScanner;

public class TipsDismissListener implements TipsDialog.TipsListener {
    public final LocalMovieFragment fragment;

    public TipsDismissListener(LocalMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.tipsDialog.dismiss();
        if (FolderFileScanner.instance == null) {
            FolderFileScanner.instance = new FolderFileScanner();
        }
        FolderFileScanner.instance.stopped = true;
        //停止扫描文件

    }
}
