/*
 * Hands the intro entity, together with the BaseLessonInfo given at construction, to the
 * LessonIntroPresenter's view, then calls its hideLoading after success or failure.
 */
package app.presenter;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LessonIntroObserver implements Observer<LessonDetailIntroEntity> {
    public final LessonIntroPresenter presenter;
    public final BaseLessonInfo lessonInfo;

    public LessonIntroObserver(LessonIntroPresenter presenter, BaseLessonInfo lessonInfo) {
        this.presenter = presenter;
        this.lessonInfo = lessonInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LessonDetailIntroEntity entity) {
        LessonIntroPresenter.getView(presenter).showLessonIntro(entity, lessonInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped; calling onComplete is what clears loading on failure, since Rx
        // skips onComplete after onError.
        onComplete();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
