/*
 * Publishes each page-change code to the RTM activity's pptPageData LiveData. setValue must run on
 * the main thread, so the event has to arrive there.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

import app.signal.listener.CodeListener;

public class RtmPageCallback implements CodeListener {
    public final MultiFunctionLiveRTMActivity activity;

    public RtmPageCallback(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCode(int page) {
        activity.pptPageData.setValue(page);
    }
}
