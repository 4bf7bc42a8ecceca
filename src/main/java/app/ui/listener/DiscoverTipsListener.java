/*
 * Closes the activity's connectInfoDialog when the tips dialog's OK button is pressed. The dialog
 * must exist by then, because it is dismissed without a null check.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

/**
 * 提示弹窗确认后关闭弹窗
 */
public class DiscoverTipsListener implements TipsDialog.TipsListener {

    public final DiscoverDetailActivity activity;

    public DiscoverTipsListener(DiscoverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.connectInfoDialog.dismiss();
    }
}
