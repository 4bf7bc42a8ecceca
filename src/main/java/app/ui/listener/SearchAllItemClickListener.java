/*
 * Reruns a search from a tapped history row: the row's keyword is put into the search box, and
 * then search(true) starts a fresh search.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

public class SearchAllItemClickListener implements BaseQuickAdapter.OnItemClickListener{

  public final SearchAllActivity activity;

  public SearchAllItemClickListener(SearchAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    activity.searchET.setText(activity.historyAdapter.getItem(position).getSearchKeyWord());
    activity.search(true);
  }
}
