/*
 * Turns a pull-to-refresh into MyClassLessonFragment.loadData with true, the counterpart of the
 * load-more listener, which passes false after advancing pageIndex.
 */
package app.myLessons.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;

public class MyClassRefreshListener implements OnRefreshListener {
    public final MyClassLessonFragment fragment;

    public MyClassRefreshListener(MyClassLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyClassLessonFragment.loadData(fragment, true);
    }
}
