/*
 * Passes the adapter's load-more request to the fragment's loadPage with false, whereas the swipe
 * refresh path calls it with true.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

public class DiscoverLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

  public final DiscoverLessonFragment fragment;

  public DiscoverLoadMoreListener(DiscoverLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    fragment.loadPage(false);
  }
}
