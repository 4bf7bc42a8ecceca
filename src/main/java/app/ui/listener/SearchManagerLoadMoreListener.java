/*
 * Loads more search manager lessons when the adapter asks by calling loadLessons with false; this
 * listener changes no page counter.
 */
package app.ui.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

public class SearchManagerLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final SearchManagerActivity activity;

  public SearchManagerLoadMoreListener(SearchManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMoreRequested() {
    activity.loadLessons(false);
  }
}
