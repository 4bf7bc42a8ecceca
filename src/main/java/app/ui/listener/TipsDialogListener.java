/*
 * Dismisses the held TipsDialog when its OK button is clicked. The dialog is its only field.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

public class TipsDialogListener implements TipsDialog.TipsListener {

    public final TipsDialog dialog;

    public TipsDialogListener(LessonDetailActivity activity, TipsDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onOkClick() {
        dialog.dismiss();
    }
}
