/*
 * When the speed popup is dismissed, unchecks speedCB and, if the control panel is INVISIBLE,
 * sends message 102 to the activity handler at once.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonSpeedPopupDismissListener implements PopupWindow.OnDismissListener {

    public final LessonDetailActivity activity;

    public LessonSpeedPopupDismissListener(LessonDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        activity.speedCB.setChecked(false);
        // Only INVISIBLE triggers the message. A VISIBLE or GONE panel sends nothing.
        if (activity.videoControlPanel.getVisibility() == View.INVISIBLE) {
            activity.handler.sendEmptyMessage(102);
        }
        Logger.log("speedPop: dismissCompete", "speedCB3:" + activity.speedCB.isChecked());
    }
}
