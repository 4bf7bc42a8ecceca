/*
 * Starts lesson playback once, on the first global layout after it is registered on surfaceView's
 * tree.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LessonDetailActivity activity;

    public LessonDetailLayoutListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself before resumePlayer so repeated layout passes do not restart playback.
        activity.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.resumePlayer();
    }
}
