package app.myLessons.listeners;

import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

/**
 * Pull-to-refresh for recorded lessons: loadLessonsFrom gets true here, while load-more passes
 * false.
 */
public class MyRecordRefreshListener implements g.i.a.a.a.d.f_2 {
    public final MyRecordLessonFragment fragment;

    public MyRecordRefreshListener(MyRecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        MyRecordLessonFragment.loadLessonsFrom(fragment, true);
    }
}
