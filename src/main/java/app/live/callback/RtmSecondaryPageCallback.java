/*
 * Handles a page event on the second RTM live screen. The index updates the page title through the
 * activity's static helper, then the message string is drawn as SVG.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

import app.signal.listener.CodeMessageListener;

public class RtmSecondaryPageCallback implements CodeMessageListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmSecondaryPageCallback(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeMessage(int index, String msg) {
        MultiFunctionLiveRTMActivity2.updatePageTitleOf(activity, index);
        activity.drawSvg(msg);
    }
}
