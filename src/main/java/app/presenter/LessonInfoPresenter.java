/*
 * Fetches a lesson's video info by id on the IO scheduler and delivers the LessonInfoEntity to
 * LessonInfoView on the Android main thread.
 */
package app.presenter;

import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LessonInfoPresenter implements LessonInfoContract {
    public LessonInfoView view;
    public ApiService api;

    public LessonInfoPresenter(LessonInfoView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static LessonInfoView getView(LessonInfoPresenter presenter) {
        return presenter.view;
    }

    public void getLessonDetail(int id) {
        // subscribeOn runs the network call on an IO thread and observeOn moves the callbacks to
        // the main thread, so the view methods below may touch the UI.
        api.getVideoInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LessonInfoEntity entity) {
                        // getView reads the presenter's view field at delivery time, so a view
                        // assigned after the call was made still receives the result.
                        getView(LessonInfoPresenter.this).showLessonInfo(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLessonInfoLoading runs on success and on failure; a failure also sets the
                        // shared useBackupHost flag.
                        onComplete();
                        NetworkModule.useBackupHost = true;
                    }

                    @Override
                    public void onComplete() {
                        // view is the enclosing presenter's field; the anonymous observer has no
                        // view of its own.
                        view.hideLessonInfoLoading();
                    }
                });
    }
}
