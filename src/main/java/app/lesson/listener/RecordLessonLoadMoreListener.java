/*
 * Fetches more recorded lessons when the adapter asks: the page index is raised first, so
 * loadLessons(false) requests the following page.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

public class RecordLessonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final RecordLessonFragment fragment;
  public RecordLessonLoadMoreListener(RecordLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    fragment.pageIndex++;
    fragment.loadLessons(false);
  }
}
