/*
 * Loads more similar lessons when the adapter asks by calling loadLessons with false; unlike the
 * record list, no page counter is changed in this listener.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;

public class SimilarLessonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final SimilarLessonFragment fragment;

  public SimilarLessonLoadMoreListener(SimilarLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    fragment.loadLessons(false);
  }
}
