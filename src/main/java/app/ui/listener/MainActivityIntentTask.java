package app.ui.listener;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.view.home.activity.MainActivity;

/**
 * Defers passing the intent to LocalBroadcastManager for the activity until this runnable is executed.
 */
public class MainActivityIntentTask implements Runnable {
    public final MainActivity activity;
    public final Intent intent;

    public MainActivityIntentTask(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
