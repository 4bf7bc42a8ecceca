/*
 * Restarts the search on pull-to-refresh by calling search with true; unlike load-more, it does
 * not raise the page number.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchAllRefreshListener implements OnRefreshListener {

  public final SearchAllActivity activity;

  public SearchAllRefreshListener(SearchAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.search(true);
  }
}
