/*
 * Loads the catalog of a live session by liveId on the io scheduler and passes it, with a
 * caller-supplied id, to LiveVideosView on the main thread. hideLoading follows both success and
 * failure. Errors are logged at info level without changing the backup-host flag.
 */
package app.presenter;

import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveVideoPresenterImpl implements LiveVideoPresenter {
    private LiveVideosView view;
    private ApiService api;

    public LiveVideoPresenterImpl(LiveVideosView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    /**
     * id is not sent to the server; it is handed back unchanged with the catalog and may be null,
     * since it is an Integer.
     */
    public void loadLiveVideos(final Integer id, int liveId) {

        api.getLiveCatalog(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object entity) {
                        LiveVideosEntity liveVideosEntity = (LiveVideosEntity) entity;
                        view.showLiveVideos(id, liveVideosEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                        Logger.info("loadLiveVideosError" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }
}
