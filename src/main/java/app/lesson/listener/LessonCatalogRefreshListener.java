/*
 * Reloads the lesson catalog on a swipe to refresh through the catalog fragment's static loader,
 * passing the fragment this listener holds.
 */
package app.lesson.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;

public class LessonCatalogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final LessonCatalogFragment fragment;

  public LessonCatalogRefreshListener(LessonCatalogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    LessonCatalogFragment.loadCatalog(fragment);
  }
}
