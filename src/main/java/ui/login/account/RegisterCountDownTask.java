/*
 * Ticks the registration screen's SMS-code countdown once per second through the fragment's
 * handler, showing the fragment's countdownSeconds on the disabled button and restoring the
 * get-again label and enabled state once it reaches zero.
 */
package ui.login.account;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class RegisterCountDownTask implements Runnable {

    public final LaunchRegisterFragment fragment;

    public RegisterCountDownTask(LaunchRegisterFragment fragment) {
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
            // Stops further ticks by removing the fragment's countdownRunnable from its handler.
            fragment.handler.removeCallbacks(fragment.countdownRunnable);
        }
    }
}
