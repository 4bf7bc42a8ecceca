/*
 * On pull-to-refresh of the record lesson screen, asks the fragment's lessonPresenter to load all
 * videos; the RefreshLayout argument goes unused.
 */
package app.lesson.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

public class RecordLessonRefreshListener implements OnRefreshListener {
    public final RecordLessonFragment fragment;

    public RecordLessonRefreshListener(RecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.lessonPresenter.loadAllVideos();
    }
}
