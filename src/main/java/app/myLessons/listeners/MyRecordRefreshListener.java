/*
 * Reloads recorded lessons on pull-to-refresh by calling MyRecordLessonFragment.loadLessonsFrom
 * with true; this listener leaves pageIndex as it is.
 */
package app.myLessons.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

public class MyRecordRefreshListener implements OnRefreshListener {
    public final MyRecordLessonFragment fragment;

    public MyRecordRefreshListener(MyRecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyRecordLessonFragment.loadLessonsFrom(fragment, true);
    }
}
