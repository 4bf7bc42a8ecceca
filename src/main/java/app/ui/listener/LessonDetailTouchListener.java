/*
 * Passes every touch on the view to activity.gestureDetector. It returns true for each event, so
 * the view keeps getting the whole gesture whatever the detector returns.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonDetailTouchListener implements View.OnTouchListener {

    public final LessonDetailActivity activity;

    public LessonDetailTouchListener(LessonDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return true;
    }
}
