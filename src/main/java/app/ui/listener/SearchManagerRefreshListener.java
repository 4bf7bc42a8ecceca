/*
 * Reloads the search manager lesson list on a swipe to refresh by calling loadLessons with true.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

public class SearchManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final SearchManagerActivity activity;

  public SearchManagerRefreshListener(SearchManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadLessons(true);
  }
}
