/*
 * When the adapter asks for more rows, advances the live lesson page counter and loads that page
 * with false, the non-refresh mode.
 */
package app.lesson.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

public class LiveLessonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final LiveLessonFragment fragment;

    public LiveLessonLoadMoreListener(LiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page += 1;
        fragment.loadData(false);
    }
}
