/*
 * Reloads the similar lesson list on a swipe to refresh by calling loadLessons with true; the
 * load-more path passes false instead.
 */
package app.lesson.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;

public class SimilarLessonRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final SimilarLessonFragment fragment;

  public SimilarLessonRefreshListener(SimilarLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadLessons(true);
  }
}
