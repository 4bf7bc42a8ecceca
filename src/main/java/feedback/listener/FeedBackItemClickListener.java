/*
 * Calls openAlbumFor on the feedback activity when an item view is clicked.
 */
package feedback.listener;

import android.view.View;

import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;

import app.manage.listener.FeedBackListener;

public class FeedBackItemClickListener implements View.OnClickListener {

    public final FeedBackAdapter adapter;

    public FeedBackItemClickListener(FeedBackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the adapter's deleteListener is null; otherwise its activity,
        // reached by casting to FeedBackListener, is passed on.
        if (adapter.deleteListener != null)
            FeedBackActivity.openAlbumFor(((FeedBackListener) adapter.deleteListener).activity);
    }
}
