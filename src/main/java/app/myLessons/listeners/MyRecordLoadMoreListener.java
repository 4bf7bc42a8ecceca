/*
 * Requests the next page of recorded lessons: pageIndex goes up by one first, then loadLessonsFrom
 * runs with false, the opposite of the refresh listener's true.
 */
package app.myLessons.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

public class MyRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyRecordLessonFragment fragment;

    public MyRecordLoadMoreListener(MyRecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageIndex++;
        MyRecordLessonFragment.loadLessonsFrom(fragment, false);
    }
}
