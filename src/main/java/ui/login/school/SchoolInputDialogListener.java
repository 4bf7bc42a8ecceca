/*
 * Callback for an InputDialog on the school search activity; its cancel does nothing and
 * goMainActivity closes the recorded screens before opening the main screen.
 */
package ui.login.school;

import android.app.Activity;
import android.content.Intent;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.InputDialog;

public class SchoolInputDialogListener implements InputDialog.InputCallback {

    public final LaunchSearchSchoolActivity activity;

    public SchoolInputDialogListener(LaunchSearchSchoolActivity activity) {
        this.activity = activity;
    }

    // 关闭所有页面并返回首页
    public void goMainActivity() {
        // Every activity in YKTApplication.activityList is finished first, then MainActivity is
        // started from the held activity.
        for (Activity activity : YKTApplication.activityList) {
            activity.finish();
        }

        Activity that = activity;
        Intent intent = new Intent(that, MainActivity.class);
        activity.startActivity(intent);
    }

    public void onCancel() {

    }
}
