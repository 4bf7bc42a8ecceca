/*
 * Drives the resend countdown on the phone-binding screen by reposting itself once a second on the
 * activity's handler until countdownSeconds reaches zero.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class CountDownRunnable implements Runnable {
    public final BindPhoneActivity activity;

    public CountDownRunnable(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void run() {
        // Starting from 3, it shows 3, 2 and 1 over three runs one second apart with the button
        // disabled, and the fourth run re-enables the button with the resend text.
        if (activity.countdownSeconds > 0) {
            String text = activity.getResources().getString(R.string.count_down, activity.countdownSeconds);
            activity.getSmsCodeTV.setText(text);
            activity.getSmsCodeTV.setEnabled(false);
            activity.countdownSeconds--;
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.getSmsCodeTV.setText(R.string.get_sms_code_again);
            activity.getSmsCodeTV.setEnabled(true);
            // Clears any other pending post of this runnable so the countdown stops.
            activity.handler.removeCallbacks(this);
        }
    }
}
