/*
 * Turns a checked speed radio button into a playback rate and passes it to the dialog's
 * videoSelectListener. That listener must implement VideoRateListener, or the cast fails when a
 * speed is chosen.
 */
package app.widget.adapter;

import android.widget.RadioGroup;

import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.ui.listener.VideoRateListener;

public class SpeedCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RightVideoControlDialog dialog;

    public SpeedCheckedListener(RightVideoControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        float rate;
        // Each known button id maps to a fixed rate, e.g. checking R.id.spped_1_25 gives 1.25f.
        switch (checkedId) {
            case R.id.speed_0_5:
                rate = 0.5f;
                break;
            case R.id.speed_0_75:
                rate = 0.75f;
                break;
            case R.id.speed_1_0:
                rate = 1f;
                break;
            case R.id.spped_1_25:
                rate = 1.25f;
                break;
            case R.id.speed_1_5:
                rate = 1.5f;
                break;
            case R.id.speed_2_0:
                rate = 2f;
                break;
            default:
                // Any other id leaves the rate unset and notifies no one.
                return;
        }
        ((VideoRateListener) dialog.videoSelectListener).onRateSelected(rate);
    }
}
