/*
 * Checks access to a live session by id on the io scheduler and reports the LiveAuthEntity to
 * LiveAuthView on the main thread. The caller's showDialog flag is passed back with the result
 * untouched. liveAuthRequestFinished runs after success or failure. Unlike most presenters here, a
 * failure leaves NetworkModule.useBackupHost unchanged.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveAuthPresenterImpl implements LiveAuthPresenter {
    private LiveAuthView view;
    private ApiService api;

    public LiveAuthPresenterImpl(ApiService api, LiveAuthView view) {
        this.api = api;
        this.view = view;
    }

    public void loadLiveAuth(int liveId, final boolean showDialog) {

        api.checkLiveAuth(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        LiveAuthEntity liveAuthEntity = (LiveAuthEntity) entity;

                        view.showLiveAuth(liveAuthEntity, showDialog);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path funnels into onComplete, so the view's finish callback
                        // runs once per request, whichever way it ends.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.liveAuthRequestFinished();
                    }
                });
    }
}
