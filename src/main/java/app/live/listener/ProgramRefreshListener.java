/*
 * Reloads the live program list when the user pulls to refresh.
 */
package app.live.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;

public class ProgramRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveProgramTableFragment fragment;

    public ProgramRefreshListener(LiveProgramTableFragment liveProgramTableFragment) {
        this.fragment = liveProgramTableFragment;
    }

    @Override
    public void onRefresh() {
        // Passes null instead of an item id, unlike the item click path, which passes the tapped
        // entry's id.
        LiveProgramTableFragment.loadLiveVideosFor(fragment, null);
    }
}
