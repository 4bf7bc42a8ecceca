/*
 * Shows the slide whose number the event carries on the multi-function live screen, then draws the
 * event's SVG string over it.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

import app.signal.listener.ErrorListener;

public class MultiPageCallback implements ErrorListener {
    public final MultiFunctionLiveActivity activity;

    public MultiPageCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int page, String svg) {
        MultiFunctionLiveActivity.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
