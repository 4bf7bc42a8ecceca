package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

public class LiveLessonRefreshListener implements g.i.a.a.a.d.f_2 {
    public final LiveLessonFragment fragment;

    public LiveLessonRefreshListener(LiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        // Passes true. The load-more listener calls loadData(false) after incrementing page.
        LiveLessonFragment.loadDataFor(fragment, true);
    }
}
