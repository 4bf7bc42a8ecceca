/*
 * Drives the resend countdown on the forgot-password fragment's SMS button, sharing
 * countdownSeconds and handler with that fragment: the button stays disabled and shows the seconds
 * left while the task reposts itself every 1000 ms.
 */
package ui.login.account;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class ForgotPasswordCountDownTask implements Runnable {

    public final LaunchForgotPasswordFragment fragment;

    public ForgotPasswordCountDownTask(LaunchForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.countdownSeconds > 0) {
            // 剩余秒数
            fragment.getSmsCodeTV.setText(fragment.getResources()
                    .getString(R.string.count_down, fragment.countdownSeconds));
            fragment.getSmsCodeTV.setEnabled(false);
            fragment.countdownSeconds--;
            fragment.handler.postDelayed(this, 1000);
        } else {
            fragment.getSmsCodeTV.setText(R.string.get_sms_code_again);
            fragment.getSmsCodeTV.setEnabled(true);
            // Clears pending posts of the fragment's countdownTask; this run has already ended
            // without reposting itself.
            fragment.handler.removeCallbacks(fragment.countdownTask);
        }
    }
}
