/*
 * Routes an error callback into the multi-function live activity: the integer type is passed on as
 * the PPT page to show, and the JSON string is drawn as SVG.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

import app.signal.listener.ErrorListener;

public class MultiLiveErrorListener implements ErrorListener {
    public final MultiFunctionLiveRTMActivity activity;

    public MultiLiveErrorListener(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int type, String json) {
        MultiFunctionLiveRTMActivity.showPptPageOf(activity, type);
        activity.drawSvg(json);
    }
}
