/*
 * Hides VideoPlayActivity's seek-time label. run may be called off the UI thread, so the view
 * change goes through runOnUiThread, which runs it at once when already on that thread.
 */
package app.ui.listener;

import android.view.View;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

/**
 * 隐藏拖动进度提示
 */
public class VideoPlayRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public VideoPlayRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.seekTimeTV.setVisibility(View.GONE);
            }
        });
    }
}
