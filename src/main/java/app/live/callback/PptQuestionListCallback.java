/*
 * Replaces the second PPT activity's page list with the received URLs, then shows the given page
 * and draws the SVG over it.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

import java.util.ArrayList;

import app.signal.listener.ListResultListener;

public class PptQuestionListCallback implements ListResultListener {
    public final LivePPTActivity2 activity;

    public PptQuestionListCallback(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(ArrayList<String> urls, int page, String svg) {
        // Clearing first leaves exactly the latest URLs, and an empty result leaves the list
        // empty.
        if(activity.pptPages.size() > 0) {
            activity.pptPages.clear();
        }
        activity.pptPages.addAll(urls);
        LivePPTActivity2.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
