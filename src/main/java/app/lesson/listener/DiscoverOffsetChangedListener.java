/*
 * Reacts to the app bar's scroll offset on the discover page. Pull-to-refresh is enabled only
 * while the bar is fully expanded, and once the bar has moved by at least the header's height the
 * back-to-top icon shows and the title changes from the school name to a fixed string.
 */
package app.lesson.listener;

import android.view.View;

import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.appbar.AppBarLayout;

public class DiscoverOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

  public final DiscoverLessonFragment fragment;

  public DiscoverOffsetChangedListener(DiscoverLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (verticalOffset >= 0) {
      fragment.refreshLayout.setEnabled(true);
    } else {
      fragment.refreshLayout.setEnabled(false);
    }
    // The offset is zero or negative as the bar collapses, so it is negated; for example, an
    // offset of -300 with a 300-pixel header shows the icon.
    if (-verticalOffset >= fragment.headerContainer.getHeight()) {
      fragment.backTopIV.setVisibility(View.VISIBLE);
      fragment.schoolNameTV.setText(fragment.getString(R.string.discover_fine_lesson));
    } else {
      fragment.backTopIV.setVisibility(View.GONE);
      fragment.schoolNameTV.setText(fragment.schoolName);
    }
  }
}
