/*
 * Hides the Discover activity's seek-time label. The gesture listener posts it with a 3-second
 * delay, and it switches to the UI thread via runOnUiThread before touching the view.
 */
package app.ui.listener;

import android.view.View;

import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;

/**
 * 隐藏拖动进度提示
 */
public class DiscoverSeekRunnable implements Runnable {
    public final DiscoverDetailActivity activity;

    public DiscoverSeekRunnable(DiscoverDetailActivity activity) {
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
