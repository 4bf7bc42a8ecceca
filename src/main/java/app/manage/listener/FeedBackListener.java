/*
 * Holds the feedback activity as the adapter's delete listener; only the constructor and the
 * activity field are declared.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;

public class FeedBackListener implements FeedBackAdapter.OnDeleteListener {
    public final FeedBackActivity activity;

    public FeedBackListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

}
