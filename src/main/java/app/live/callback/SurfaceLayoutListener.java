/*
 * One-shot layout callback: after the first global layout of the multi-function screen's surface
 * view, it unregisters itself and asks the activity to recompute the video size.
 */
package app.live.callback;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public class SurfaceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MultiFunctionLiveActivity activity;

    public SurfaceLayoutListener(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops updateVideoSize from running on every later layout
        // pass, including any layout that updateVideoSize itself triggers.
        activity.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.updateVideoSize();
    }
}
