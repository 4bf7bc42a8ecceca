/*
 * Seeks from the VideoPlayActivity progress bar and keeps the control panel up while the thumb
 * moves. A user drag updates only the time label. Touch start pauses, sets seekPending and cancels
 * a pending auto-hide. Touch stop plays, seeks mediaPlayer to the progress, updates the label,
 * restarts a delayed hide if needed and syncs currentTime.
 */
package app.ui.listener;

import android.view.View;
import android.widget.SeekBar;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

public class VideoPlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayActivity activity;

    public VideoPlaySeekBarListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.currentTimeTV.setText(d.v.AppHelper.formatTime((long) seekBar.getProgress()));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity.pause(activity);
        activity.seekPending = true;
        Logger.log("isMove=" + activity.seekPending, "  isControlPanelShow=" + activity.controlsShown);
        // Zeroing the start delay before cancel stops the delayed hide so the panel stays visible
        // during the drag.
        if (activity.controlsShown && activity.animatorSet != null) {
            activity.animatorSet.setStartDelay(0L);
            activity.animatorSet.cancel();
        }

        Logger.log("isMove=" + activity.seekPending, "  isControlPanelShow=" + activity.controlsShown);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback resumes before the seek. The progress value goes to setTime as milliseconds.
        VideoPlayActivity.play(activity);
        activity.mediaPlayer.setTime(seekBar.getProgress());
        Logger.log("setTime =" + seekBar.getProgress());
        activity.currentTimeTV.setText(d.v.AppHelper.formatTime((long) seekBar.getProgress()));
        Logger.log("isMove=" + activity.seekPending, "  isControlPanelShow=" + activity.controlsShown);
        // A new 3 s auto-hide starts only after a drag, and only while topControlView is VISIBLE.
        if (activity.seekPending && activity.topControlView.getVisibility() == View.VISIBLE) {
            VideoPlayActivity.createDelayedHideAnimator(activity).start();
            Logger.warn("滑动过，请求3s后隐藏");
        }
        // Syncs currentTime with the player so later gesture seeks continue from the new position.
        activity.currentTime = activity.mediaPlayer.getTime();
    }
}
