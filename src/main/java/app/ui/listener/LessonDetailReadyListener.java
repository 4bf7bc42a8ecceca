package app.ui.listener;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

/**
 * Starts playback once the surface has been laid out.
 */
public class LessonDetailReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LessonDetailActivity activity;

    public LessonDetailReadyListener(LessonDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {
        // Unregisters itself first so resumePlayer runs once per registration, though layout passes
        // repeat.
        activity.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.resumePlayer();
    }
}
