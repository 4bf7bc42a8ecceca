/*
 * Shows a sign-in prompt that counts down once a second and closes itself when the count runs out.
 * A main-thread Handler created in onCreate handles message 10: it decrements remainingSeconds,
 * updates the label and schedules the next tick, or dismisses at zero. initWidget sets the
 * starting value from the arguments and sends the first tick, so the handler must already exist.
 * onDestroyView removes pending ticks so none fire after the view is gone.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import app.base.BaseDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


/**
 * 需求描述：签到弹窗
 */
public class SignInDialog extends BaseDialog {

    public TextView secondTV;
    public int countdownSeconds = 60;
    /**
     * Counts down from countdownSeconds; values at or below zero end the dialog.
     */
    public int remainingSeconds = 0;
    public Handler timerHandler;
    public SignInListener signInListener;

    @Override
    public Integer setDialogThem() {
        return null;
    }

    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public Integer setDialogWidth() {
        // Eight tenths of the screen width, rounded; for example 1080 pixels gives 864.
        return Math.round(ScreenUtils.getScreenWidth() * 0.8f);
    }

    @Override
    public Integer setDialogHeight() {
        return null;
    }

    @Override
    public void initWidget() {
        if (getArguments() != null) {
            // Sixty seconds is used both when the key is absent and when there are no arguments.
            countdownSeconds = getArguments().getInt("SignInDialog_EXTRA_TIME_COUNT", 60);
        }

        secondTV.setText(String.valueOf(countdownSeconds));
        remainingSeconds = countdownSeconds;

        startCountdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created only once, so a repeated onCreate on the same instance keeps the original
        // handler.
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        remainingSeconds--;
                        // With a start of 3 the label reads 3, then 2 after one second and 1 after
                        // two; on the third tick the count reaches 0 and the dialog dismisses
                        // instead of showing it. A start of 0 or less dismisses on the first tick.
                        if (remainingSeconds > 0) {
                            secondTV.setText(String.valueOf(remainingSeconds));
                            timerHandler.sendEmptyMessageDelayed(10, 1000);
                        } else {
                            dismiss();
                        }
                    }
                }
            };
        }
    }

    /**
     * Schedules only the first tick after one second; the handler reschedules each following tick
     * itself.
     */
    public final void startCountdown() {
        timerHandler.sendEmptyMessageDelayed(10, 1000);
    }

    @Override
    public void onDestroyView() {
        // Removing ticks before the view is destroyed keeps handleMessage from setting text on a
        // label that no longer exists.
        if (timerHandler != null) {
            timerHandler.removeMessages(10);
        }
        super.onDestroyView();
    }

    public interface SignInListener {

        void onSignedIn();
    }

}
