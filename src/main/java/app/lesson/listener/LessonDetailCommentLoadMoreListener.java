/*
 * Handles the comment list's load-more request by advancing the fragment's page index and then
 * loading comments with false, the non-refresh mode.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;

public class LessonDetailCommentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final LessonDetailCommentFragment fragment;

    @Override
    public void onLoadMoreRequested() {
        // The increment comes first so the new page index is already in place when loading starts.
        fragment.pageIndex += 1;
        LessonDetailCommentFragment.loadComments(fragment, false);
    }

    public LessonDetailCommentLoadMoreListener(LessonDetailCommentFragment fragment) {
        this.fragment = fragment;
    }
}
