/*
 * Requests the detail of a tapped discover lesson through the fragment's category presenter, using
 * the row's id narrowed to an int by a cast.
 */
package app.lesson.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

public class DiscoverItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final DiscoverLessonFragment fragment;

  public DiscoverItemClickListener(DiscoverLessonFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter position indexes lessonList directly, so that list must match the adapter's
    // rows.
    int lessonId = (int) fragment.lessonList.get(position).getId();
    fragment.categoryPresenter.getLessonDetail(lessonId);
  }
}
