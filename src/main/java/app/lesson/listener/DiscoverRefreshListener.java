/*
 * Refreshes the discover page on a swipe by calling loadPage with the refresh flag, then
 * refreshBanner, then requestData, in that order.
 */
package app.lesson.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

public class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final DiscoverLessonFragment fragment;

  public DiscoverRefreshListener(DiscoverLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadPage(true);
    fragment.refreshBanner();
    fragment.requestData();
  }
}
