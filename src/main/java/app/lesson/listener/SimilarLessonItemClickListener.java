/*
 * Asks the lesson presenter for the details of a tapped similar lesson. The row is looked up by
 * adapter position in the fragment's lessons list, and its id is narrowed to an int.
 */
package app.lesson.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;

public class SimilarLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final SimilarLessonFragment fragment;

  public SimilarLessonItemClickListener(SimilarLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    int lessonId = (int) fragment.lessons.get(position).getId();
    fragment.lessonPresenter.getLessonDetail(lessonId);
  }
}
