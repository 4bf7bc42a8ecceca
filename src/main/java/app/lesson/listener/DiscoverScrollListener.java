/*
 * Registers as a scroll listener for a RecyclerView; the constructor keeps no reference to the
 * fragment, and onScrolled takes no action.
 */
package app.lesson.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

public class DiscoverScrollListener extends RecyclerView.OnScrollListener {

  public DiscoverScrollListener(DiscoverLessonFragment fragment) {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
  }
}
