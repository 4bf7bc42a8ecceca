package app.ui.listener;

import android.content.Intent;

import com.brarovia.newyunketang.view.home.activity.MainActivity;

/**
 * Defers passing the intent to d.o.a.a for the activity until this runnable is executed.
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
        d.o.a.a.a(activity).a(intent);
    }
}
