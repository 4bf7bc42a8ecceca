/*
 * Requests a live stream's pull URL for a live id and payment token, tags the result with that
 * live id, and shows it through LivePullUrlView. The call runs on the io scheduler and results
 * arrive on the main thread. hideLoading ends each request, and errors are logged at info level.
 */
package app.presenter;

import app.common.Logger;
import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivePullUrlPresenterImpl implements OrderContract {

    private LivePullUrlView view;
    private ApiService api;

    public LivePullUrlPresenterImpl(LivePullUrlView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    public void loadLivePullUrl(final int liveId, String payToken) {

        // The third argument is fixed at 1 for every call made from this presenter.
        api.getPullUrl(liveId, payToken, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }


                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes through onComplete, so hideLoading runs on both paths.
                        // Unlike most presenters here, this one leaves useBackupHost unchanged.
                        onComplete();
                        Logger.info("showLivePullUrl" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Object entity) {
                        LivePullUrlEntity pullUrlEntity = (LivePullUrlEntity) entity;
                        //设置liveId
                        if (pullUrlEntity.getData() != null) {
                            pullUrlEntity.getData().setLiveId(liveId);
                        }
                        view.showPullUrl(pullUrlEntity);
                    }
                });

    }


}
