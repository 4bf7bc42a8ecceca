/*
 * Advances the page number and then calls search with false to fetch the next page of results when
 * the adapter asks for more.
 */
package app.ui.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

public class SearchAllLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final SearchAllActivity activity;

  public SearchAllLoadMoreListener(SearchAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    activity.pageNum++;
    activity.search(false);
  }
}
