package app.myLessons.listeners;

import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

/**
 * Pull-to-refresh for live lessons: calls loadData with true to reload.
 */
public class MyLiveRefreshListener implements g.i.a.a.a.d.f_2 {
    public final MyLiveLessonFragment fragment;

    public MyLiveRefreshListener(MyLiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        MyLiveLessonFragment.loadData(fragment, true);
    }
}
