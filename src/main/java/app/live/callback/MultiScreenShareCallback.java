/*
 * Passes the teacher's screen-share state to the multi-function live activity's video grid adapter
 * and to its span-mode LiveData. In display mode 1 it also restarts the pull stream, and it always
 * refreshes the remote video views.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

import app.common.Logger;
import app.signal.listener.ShareListener;

public class MultiScreenShareCallback implements ShareListener {
    public final MultiFunctionLiveActivity activity;

    public MultiScreenShareCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStatus(boolean status) {
        // The adapter and the LiveData are updated before refreshRemoteVideos. Only displayMode 1
        // restarts the pull.
        activity.surfaceAdapter.setTeacherShare(status);
        // LiveData.setValue must run on the main thread, so this event has to be delivered there.
        activity.spanModeLiveData.setValue(status);

        if (activity.displayMode == 1) {
            activity.playPullStream();
        }

        activity.refreshRemoteVideos();
        Logger.log("shareScreen:" + status);
    }
}
