/*
 * Handles a result callback for the play activity: on failure it shows the error text as a toast
 * and finishes the activity, and on success it does nothing.
 */
package app.live.callback;

import android.widget.Toast;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

import app.signal.listener.ResultCallback2;

public class PlayExitListener implements ResultCallback2 {

    public final LivePlayActivity activity;

    public PlayExitListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String error) {
        if (!success) {
            Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
