/*
 * Animator listener that sets VideoPlayActivity.lockerShown to true when a fade ends, so the flag
 * turns true only after the locker has finished appearing.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

/**
 * Marks the locker as shown once its fade ends.
 */
public class LockerShowListener extends AnimatorListenerAdapter {

    public final VideoPlayActivity activity;

    public LockerShowListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a stopped fade still sets the flag.
        activity.lockerShown = true;
    }
}
