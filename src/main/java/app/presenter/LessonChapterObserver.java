package app.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Raw Observer for chapter lists. The presenter's view must be a LessonDetailListFragment, or the
 * casts throw.
 */
public class LessonChapterObserver implements Observer {
    public final LessonChapterPresenter presenter;

    public LessonChapterObserver(LessonChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object item) {
        RecordLessonChapterEntity chapterEntity = (RecordLessonChapterEntity) item;
        ((LessonDetailListFragment) LessonChapterPresenter.getView(presenter)).showChapters(chapterEntity);
    }

    @Override
    public void onError(Throwable e) {
        // Runs the same refresh teardown on failure, since RxJava skips onComplete after onError.
        onComplete();
    }

    @Override
    public void onComplete() {
        LessonDetailListFragment fragment = (LessonDetailListFragment) presenter.view;
        if (fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.finishRefresh();
        }

    }
}
