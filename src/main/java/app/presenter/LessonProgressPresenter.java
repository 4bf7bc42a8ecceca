/*
 * Reports time spent on a lesson. The milliseconds are rounded up to whole seconds and sent with
 * the lesson id and type. LessonProgressView is told of success and then has its progress loading
 * cleared.
 */
package app.presenter;

import app.net.api.ApiService;
import app.common.Logger;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LessonProgressPresenter implements LessonProgressContract {
    public LessonProgressView view;
    public ApiService api;

    public LessonProgressPresenter(LessonProgressView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static LessonProgressView getView(LessonProgressPresenter presenter) {
        return presenter.view;
    }

    public void saveProgress(int lessonId, long mill, LessonType type) {
        // Rounds up, so 1500 ms sends 2 seconds and 1000 or 1 ms sends 1; dividing by 1000.0 keeps
        // the fraction that integer division would drop.
        long second = (long) Math.ceil(mill / 1000.0);
        // lesson types are sent 1-based
        api.reportLearnTime(lessonId, second, null, type.ordinal() + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // subscribeOn applies wherever it sits in the chain, so this callback
                        // still runs on the main thread after an IO-thread request; any response
                        // reaching onNext counts as saved.
                        getView(LessonProgressPresenter.this).onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideProgressLoading runs on both success and failure; errors are only logged.
                        onComplete();
                        Logger.debug(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressLoading();
                    }
                });
    }

}
