/*
 * Passes a loaded video list to the presenter's view, cast to LessonDetailListFragment, along with
 * the refresh and fromCache flags fixed at construction. When the request ends either way, it
 * calls the fragment's onRequestComplete.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

import app.common.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LessonDetailObserver implements Observer<RecordLessonVideoEntity> {
    public final LessonDetailPresenter presenter;
    public final boolean fromCache, refresh;

    public LessonDetailObserver(LessonDetailPresenter presenter, boolean refresh, boolean fromCache) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.fromCache = fromCache;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(RecordLessonVideoEntity recordLessonVideoEntity) {
        ((LessonDetailListFragment) LessonDetailPresenter.getView(presenter)).showVideos(recordLessonVideoEntity, refresh, fromCache);
    }

    @Override
    public void onError(Throwable e) {
        // onComplete runs before the error is logged so the fragment learns the request ended even
        // on failure; Rx would not call it after onError.
        onComplete();
        Logger.error("GetAllFileByChapterId :" + e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
        ((LessonDetailListFragment) presenter.view).onRequestComplete();
    }
}
