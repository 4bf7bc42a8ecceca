/*
 * Repeating one-second tick for the SMS-code button on LaunchWechatCreateYKTAccountFragment; while
 * countdownSeconds is positive the button is disabled and labelled with it, then it reverts to the
 * enabled get-again text.
 */
package ui.login.account;

import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class WechatCreateCountDownTask implements Runnable {
    public final LaunchWechatCreateYKTAccountFragment fragment;

    public WechatCreateCountDownTask(LaunchWechatCreateYKTAccountFragment fragment) {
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
            // Reposting this same instance is what repeats the tick; without it the label would
            // stop after one update.
            fragment.handler.postDelayed(this, 1000);
        } else {
            fragment.getSmsCodeTV.setText(R.string.get_sms_code_again);
            fragment.getSmsCodeTV.setEnabled(true);
            fragment.handler.removeCallbacks(fragment.task);
        }
    }
}
