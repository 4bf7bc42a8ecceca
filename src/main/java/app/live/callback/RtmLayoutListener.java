/*
 * Waits for the first global layout of the RTM activity's surfaceView and unregisters itself so it
 * runs only once. It then lets the activity fit the video to the measured view.
 */
package app.live.callback;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

public class RtmLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MultiFunctionLiveRTMActivity activity;

    public RtmLayoutListener(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.adjustVideoSize();
    }
}
