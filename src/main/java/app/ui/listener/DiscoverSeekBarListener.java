/*
 * Applies a seek bar drag to the Discover player only when the touch ends. Progress changes during
 * the drag are ignored.
 */
package app.ui.listener;

import android.widget.SeekBar;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import d.v.AppHelper;

/**
 * @Description: 进度条拖动监听
 */
public class DiscoverSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DiscoverDetailActivity activity;

    public DiscoverSeekBarListener(DiscoverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Without a player, the time label and seekPosition keep their old values.
        if (null == activity.mediaPlayer) {
            return;
        }
        // The progress is used directly as the player time, so the bar's range must be in the
        // player's time unit. The label, seekPosition and lastQuestionCheckTime are updated to
        // match.
        activity.mediaPlayer.setTime((long) seekBar.getProgress());
        Logger.log("setTime =" + (long) seekBar.getProgress());
        activity.currentTimeTV.setText(AppHelper.formatTime((long) seekBar.getProgress()));
        activity.seekPosition = seekBar.getProgress();
        activity.lastQuestionCheckTime = activity.mediaPlayer.getTime();

    }
}
