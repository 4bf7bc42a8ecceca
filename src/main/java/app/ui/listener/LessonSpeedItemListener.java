/*
 * Applies the speed at the clicked list position through LessonDetailActivity.changeSpeed, then
 * dismisses speedPopup. The log records speedCB's state right after the dismiss call.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonSpeedItemListener implements AdapterView.OnItemClickListener {

    public final LessonDetailActivity activity;

    public LessonSpeedItemListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LessonDetailActivity.changeSpeed(activity, position);
        activity.speedPopup.dismiss();
        Logger.log("speedPop: dismiss", "speedCB2:" + activity.speedCB.isChecked());
    }
}
