/*
 * Applies a page event on the second PPT live screen: the slide with the given number is shown,
 * then the SVG string is drawn over it.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

import app.signal.listener.CodeMessageListener;

public class PptPageCallback implements CodeMessageListener {
    public final LivePPTActivity2 activity;

    public PptPageCallback(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeMessage(int page, String svg) {
        LivePPTActivity2.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
