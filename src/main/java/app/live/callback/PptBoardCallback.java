/*
 * Shows the numbered slide on the PPT live screen, then draws the accompanying SVG string on top
 * of it.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

import app.signal.listener.ErrorListener;

public class PptBoardCallback implements ErrorListener {
    public final LivePPTActivity2 activity;

    public PptBoardCallback(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int page, String svg) {
        LivePPTActivity2.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
