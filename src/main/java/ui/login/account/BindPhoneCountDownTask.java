/*
 * Counts down the SMS-code button on the bind-phone fragment: each run shows the fragment's
 * countdownSeconds, decrements it and reposts itself one second later, and at zero the button is
 * re-enabled.
 */
package ui.login.account;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class BindPhoneCountDownTask implements Runnable {

    public final LaunchBindPhoneFragment fragment;

    public BindPhoneCountDownTask(LaunchBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.countdownSeconds > 0) {
            // 剩余秒数
            fragment.getSmsCodeTV.setText(fragment.getResources()
                    .getString(R.string.count_down, fragment.countdownSeconds));
            fragment.getSmsCodeTV.setEnabled(false);
            // Decrementing after the display means a start value of 60 shows 60 down to 1, then
            // the next run takes the else branch.
            fragment.countdownSeconds--;
            fragment.handler.postDelayed(this, 1000);
        } else {
            fragment.getSmsCodeTV.setText(R.string.get_sms_code_again);
            fragment.getSmsCodeTV.setEnabled(true);
            fragment.handler.removeCallbacks(fragment.countdownTask);
        }
    }
}
