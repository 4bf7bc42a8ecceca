/*
 * Passes a code message to the multi-function live screen: the page number picks the slide to
 * show, then the SVG string is drawn over that slide.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

import app.signal.listener.CodeMessageListener;

public class MultiBoardCallback implements CodeMessageListener {
    public final MultiFunctionLiveActivity activity;

    public MultiBoardCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeMessage(int page, String svg) {
        MultiFunctionLiveActivity.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
