/*
 * Replaces the second RTM activity's textList with the received URLs, updates the page title for
 * the given page, then draws the SVG.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

import java.util.ArrayList;

import app.signal.listener.ListResultListener;

public class RtmQuestionListCallback implements ListResultListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmQuestionListCallback(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(ArrayList<String> urls, int page, String svg) {
        // Clearing before addAll leaves exactly the new entries, and an empty result leaves the
        // list empty.
        if(activity.textList.size() > 0) {
            activity.textList.clear();
        }
        activity.textList.addAll(urls);
        activity.updatePageTitle(page);
        activity.drawSvg(svg);
    }
}
