/*
 * Answers a pull-to-refresh by calling MyLiveLessonFragment.loadData with true; load more instead
 * goes through the instance method loadLiveData with false, so the two paths enter the fragment
 * differently.
 */
package app.myLessons.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

public class MyLiveRefreshListener implements OnRefreshListener {
    public final MyLiveLessonFragment fragment;

    public MyLiveRefreshListener(MyLiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyLiveLessonFragment.loadData(fragment, true);
    }
}
