/*
 * Loads a page of live sessions filtered by status and passes it to a LivesView. loadLives
 * requests ten entries for the given page and liveStatus on the IO scheduler. Results are handled
 * on the main thread. Each response goes to showLives, and hideLoading runs when the request ends,
 * by success or failure.
 */
package app.presenter;

import app.common.Logger;
import app.di.network.NetworkModule;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivesEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveListPresenter implements LivePresenter {

    public LivesView view;
    public ApiService api;

    public LiveListPresenter(LivesView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public static LivesView getView(LiveListPresenter presenter) {
        return presenter.view;
    }

    public void loadLives(int page, int liveStatus) {
        api.getLivesByStatus(page, 10, liveStatus)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object item) {
                        LivesEntity entity = (LivesEntity) item;
                        getView(LiveListPresenter.this).showLives(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so calling it here is
                        // what hides loading on failure. The error is then logged through Logger,
                        // and the shared backup-host flag is set.
                        onComplete();
                        Logger.log(5, Logger.logTags.live, new Object[]{"直播列表错误:" + e.getLocalizedMessage()});
                        NetworkModule.useBackupHost = true;

                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
