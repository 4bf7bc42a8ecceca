/*
 * Runnable wrapper that calls LaunchPreActivity.proceedToMain with the held activity each time it
 * runs, so that step can be posted or scheduled.
 */
package ui.login.school;

import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;

public class LaunchPreRunnable implements Runnable {

    public final LaunchPreActivity activity;

    public LaunchPreRunnable(LaunchPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LaunchPreActivity.proceedToMain(activity);
    }
}
