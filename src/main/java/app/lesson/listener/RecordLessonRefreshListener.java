package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;

public class RecordLessonRefreshListener implements g.i.a.a.a.d.f_2 {
    public final RecordLessonFragment fragment;

    public RecordLessonRefreshListener(RecordLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        // This listener calls the presenter directly, unlike the other refresh listeners, which
        // call into their fragments.
        fragment.lessonPresenter.refresh();
    }
}
