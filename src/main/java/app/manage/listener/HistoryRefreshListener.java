/*
 * On pull-to-refresh, calls the history activity's loadDataFor with true, the opposite flag from
 * the load-more listener, which passes false.
 */
package app.manage.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.manage.activity.HistoryActivity;

public class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryActivity activity;

    public HistoryRefreshListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onRefresh() {
        HistoryActivity.loadDataFor(activity, true);
    }
}
