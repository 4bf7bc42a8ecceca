/*
 * Handles the result of joining the live session. A failure shows the message as an error toast
 * and closes the activity. A success asks the draw service for the slide count.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

import app.common.ToastHelper;
import chat.room.XTClient;
import app.signal.listener.ResultCallback2;

public class MultiErrorCallback implements ResultCallback2 {
    public final MultiFunctionLiveActivity activity;

    public MultiErrorCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String msg) {
        if(!status) {
            ToastHelper.getInstance().showErrorMessage(activity.getApplicationContext(), msg);
            activity.finish();
        } else {
            // When liveType is 0, the slide count is not requested here.
            if(activity.liveType != 0) {
                XTClient.getInstance().getDrawService().requestPptNum();
            }
        }
    }
}
