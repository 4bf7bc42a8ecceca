/*
 * Forwards a swipe-down refresh gesture to LivesFragment.refreshData for the fragment it was built
 * with; it keeps no state of its own.
 */
package app.myLessons.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;

public class LivesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LivesFragment fragment;

    public LivesRefreshListener(LivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // 开始刷新
        LivesFragment.refreshData(fragment);
    }
}
