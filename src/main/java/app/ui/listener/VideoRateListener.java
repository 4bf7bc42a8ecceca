/*
 * Stores the rate picked in the side dialog in playbackRate and applies it to mediaPlayer when one
 * exists. With a null player only the stored value changes.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

public class VideoRateListener implements RightVideoControlDialog.VideoSelectListener {

    public final VideoPlayActivity activity;

    public VideoRateListener(VideoPlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRateSelected(float rate) {
        activity.playbackRate = rate;
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.setRate(rate);
        }
    }
}
