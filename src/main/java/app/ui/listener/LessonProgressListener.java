/*
 * Seeks from the lesson detail progress bar. While the thumb is dragged, user moves only update
 * the current-time label. Starting a drag pauses playback and sets holdControlPanel. Stopping
 * resumes, seeks the player for the URL type to the bar's progress, and syncs lastSeekTime,
 * currentSeek and the label.
 */
package app.ui.listener;

import android.widget.SeekBar;

import app.common.Logger;
import app.common.VideoHelper;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final LessonDetailActivity activity;

    public LessonProgressListener(LessonDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code (fromUser false) leaves the label alone.
        if (fromUser) {
            activity.currentTimeTV.setText(d.v.AppHelper.formatTime((long) progress));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LessonDetailActivity.pausePlayback(activity);
        // Stays true for the whole drag and is cleared at the end of onStopTrackingTouch.
        activity.holdControlPanel = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LessonDetailActivity.resumePlayback(activity);
        // If the player for this URL type is null, it returns here and holdControlPanel remains
        // true.
        if (VideoHelper.isPlainVideo(activity.playUrl)) {
            if (activity.exoPlayer == null) {
                return;
            }
            // The progress value is passed to the player as is, as milliseconds.
            activity.exoPlayer.seekTo(seekBar.getProgress());
            activity.lastSeekTime = activity.exoPlayer.getCurrentPosition();
        } else {
            if (activity.mediaPlayer == null) {
                return;
            }
            activity.mediaPlayer.setTime(seekBar.getProgress());
            activity.lastSeekTime = activity.mediaPlayer.getTime();
        }
        Logger.log("setTime =" + seekBar.getProgress());
        activity.currentTimeTV.setText(d.v.AppHelper.formatTime((long) seekBar.getProgress()));
        // Syncs currentSeek so a later horizontal drag in the gesture listener continues from this
        // position.
        activity.currentSeek = (int) seekBar.getProgress();
        activity.holdControlPanel = false;
    }
}
