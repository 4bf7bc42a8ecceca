/*
 * Opens the detail of a tapped search result by passing the adapter's item at that position to the
 * activity's openLessonDetail.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

public class SearchAllResultClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final SearchAllActivity activity;

  public SearchAllResultClickListener(SearchAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    activity.openLessonDetail(activity.lessonAdapter.getItem(position));
  }
}
