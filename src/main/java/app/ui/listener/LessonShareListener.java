/*
 * Implements the share dialog's platform callback for the lesson detail screen. The constructor
 * keeps no reference to the activity, and selecting a platform runs no code.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

/**
 * 点击课程信息--》分享
 */
public class LessonShareListener implements ShareDialog.PlatformListener {


    public LessonShareListener(LessonDetailActivity lessonDetailActivity) {

    }

    @Override
    public void onPlatformSelected(String type) {
    }
}
