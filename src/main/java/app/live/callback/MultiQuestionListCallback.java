/*
 * Replaces the activity's slide image list with the received URLs, then shows the given page and
 * draws the SVG over it.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

import java.util.ArrayList;

import app.signal.listener.ListResultListener;

public class MultiQuestionListCallback implements ListResultListener {
    public final MultiFunctionLiveActivity activity;

    public MultiQuestionListCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(ArrayList<String> urls, int page, String svg) {
        // Clearing first leaves exactly the latest URLs in the list, and an empty result leaves
        // the list empty.
        if(activity.pptImages.size() > 0) {
            activity.pptImages.clear();
        }
        activity.pptImages.addAll(urls);
        MultiFunctionLiveActivity.showPptPage(activity, page);
        activity.drawSvg(svg);
    }
}
