/*
 * Removes an image entry from the feedback screen when its delete view is clicked, reaching the
 * activity through the adapter's addListener cast to FeedBackItemListener.
 */
package feedback.listener;

import android.view.View;

import com.brarovia.newyunketang.view.manage.adapter.FeedBackAdapter;

import app.manage.listener.FeedBackItemListener;

public class FeedBackDeleteListener implements View.OnClickListener {

    public final FeedBackAdapter adapter;
    public final FeedBackAdapter.ViewHolder holder;

    public FeedBackDeleteListener(FeedBackAdapter adapter, FeedBackAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FeedBackItemListener listener = (FeedBackItemListener) adapter.addListener;
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder has no current position, and such clicks
        // are ignored.
        if (position < 0) {
            return;
        }
        // drop the clicked entry and refresh the list
        listener.activity.images.remove(position);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
