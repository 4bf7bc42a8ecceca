package app.lesson.listener;

import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public class LessonDetailListRefreshListener implements g.i.a.a.a.d.f_2 {
    public final LessonDetailListFragment fragment;

    public LessonDetailListRefreshListener(LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(g.i.a.a.a.a.f_2 refreshLayout) {
        // The refreshLayout argument is unused, and the whole reload is handed to the fragment.
        LessonDetailListFragment.refreshData(fragment);
    }
}
