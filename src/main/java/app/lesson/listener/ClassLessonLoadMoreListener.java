/*
 * Handles the adapter's request for more rows by advancing the fragment's page counter and then
 * calling requestLoad with false.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;

public class ClassLessonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final ClassLessonFragment fragment;

  public ClassLessonLoadMoreListener(ClassLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    // The counter is raised before the load call, so requestLoad sees the next page number.
    fragment.pageIndex++;
    ClassLessonFragment.requestLoad(fragment, false);
  }
}
