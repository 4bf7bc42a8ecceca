/*
 * Routes signalling errors on the RTM live screen into the page: the error code updates the page
 * title through a static helper, and the message text goes to drawSvg.
 */
package app.live.callback;

import app.signal.listener.ErrorListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

public class RtmMessageListener implements ErrorListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmMessageListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String message) {
        // The title is updated from the code before the message is drawn.
        MultiFunctionLiveRTMActivity2.updatePageTitleOf(activity, errorCode);
        activity.drawSvg(message);
    }
}
