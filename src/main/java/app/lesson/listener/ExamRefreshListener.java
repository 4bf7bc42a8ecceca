/*
 * Reloads exam information on pull-to-refresh by calling the exam fragment's static loader with
 * the fragment this listener was built for.
 */
package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ExamRefreshListener implements OnRefreshListener {

  public final ExamMainFragment fragment;

  public ExamRefreshListener(ExamMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    ExamMainFragment.loadExamInfo(fragment);
  }
}
