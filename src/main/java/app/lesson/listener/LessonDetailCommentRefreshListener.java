/*
 * Connects a swipe-to-refresh on the lesson comment list to the fragment's static comment loader
 * with true, while the load-more path passes false after advancing the page.
 */
package app.lesson.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;

public class LessonDetailCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LessonDetailCommentFragment fragment;
    public LessonDetailCommentRefreshListener(LessonDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        LessonDetailCommentFragment.loadComments(fragment, true);
    }
}
