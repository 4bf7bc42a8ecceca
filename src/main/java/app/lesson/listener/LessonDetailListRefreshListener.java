/*
 * Hands the pull-to-refresh event from the lesson list to the fragment's static refreshLessons
 * helper; the RefreshLayout argument is not used.
 */
package app.lesson.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public class LessonDetailListRefreshListener implements OnRefreshListener {
    public final LessonDetailListFragment fragment;

    public LessonDetailListRefreshListener(LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LessonDetailListFragment.refreshLessons(fragment);
    }
}
