/*
 * When the history list scrolls to its end, asks the activity for more data by calling loadDataFor
 * with false; the refresh listener passes true instead.
 */
package app.manage.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.activity.HistoryActivity;

public class HistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final HistoryActivity activity;

    public HistoryLoadMoreListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        HistoryActivity.loadDataFor(activity, false);
    }
}
