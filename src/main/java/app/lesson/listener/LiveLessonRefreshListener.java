/*
 * Reloads live lessons on pull-to-refresh through the fragment's static requestLessons helper with
 * true; the load-more path instead calls loadData(false) after advancing the page.
 */
package app.lesson.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

public class LiveLessonRefreshListener implements OnRefreshListener {
    public final LiveLessonFragment fragment;

    public LiveLessonRefreshListener(LiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LiveLessonFragment.requestLessons(fragment, true);
    }
}
