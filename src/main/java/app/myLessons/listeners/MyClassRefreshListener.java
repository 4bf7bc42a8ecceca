package app.myLessons.listeners;

import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;

/**
 * Pull-to-refresh for class lessons: calls loadData with true, where load-more passes false.
 */
public class MyClassRefreshListener implements g.i.a.a.a.d.f_2 {
    public final MyClassLessonFragment fragment;

    public MyClassRefreshListener(MyClassLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        MyClassLessonFragment.loadData(fragment, true);
    }
}
