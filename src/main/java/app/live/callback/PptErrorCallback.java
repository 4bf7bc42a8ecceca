/*
 * Handles the join result for the PPT live screen: a failure shows the message as a short toast
 * and finishes the activity.
 */
package app.live.callback;

import android.widget.Toast;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

import chat.room.XTClient;
import app.signal.listener.ResultCallback2;

public class PptErrorCallback implements ResultCallback2 {
    public final LivePPTActivity activity;

    public PptErrorCallback(LivePPTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String msg) {
        if (!status) {
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        // The slide count is requested after a failure as well as after a success.
        XTClient.getInstance().getDrawService().requestPptNum();
    }
}
