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
        // The adapter and the LiveData are updated before refreshLayout. Only currentMode 1
        // restarts the pull.
        activity.surfaceAdapter.setSharing(status);
        activity.shareStatusData.setValue(status);

        if (activity.currentMode == 1) {
            activity.startPull();
        }

        activity.refreshLayout();
        Logger.log("shareScreen:" + status);
    }
}
