/*
 * Reloads the class lesson list on pull-to-refresh by calling requestLoad with true, where the
 * load-more path passes false; no page counter is changed here.
 */
package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ClassLessonRefreshListener implements OnRefreshListener {

  public final ClassLessonFragment fragment;

  public ClassLessonRefreshListener(ClassLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    ClassLessonFragment.requestLoad(fragment, true);
  }
}
