/*
 * Test screen that starts a ten-second countdown once its views are set up. Each tick shows the
 * remaining time as minutes and seconds in a text view, and the end of the countdown hides a group
 * of views. The views are filled in by the matching view binding class, and onDestroy cancels the
 * timer so that no tick touches the views after the screen is gone.
 */
package com.brarovia.xtchat;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseActivity;
import app.common.Logger;
import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TestXCClientActivity extends BaseActivity {
    public TextView countDownTV;
    public Group waiterGroup;
    public final DateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public CountDownTimer countDownTimer;

    @Override
    public void initViews() {
        // A total of 10,000 ms with a tick every 1,000 ms, so onTick runs about ten times before
        // onFinish.
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateFormatter.format(millisUntilFinished, timeFormat);
                Logger.log("time:" + time);
                countDownTV.setText(time);
            }

            @Override
            public void onFinish() {
                waiterGroup.setVisibility(View.GONE);
            }
        };

        countDownTimer.start();
    }

    @Override
    public void initInjector() {
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_test_live;
    }

    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Set to null so that a later onDestroy call skips the cancel.
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
