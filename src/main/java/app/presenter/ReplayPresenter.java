/*
 * Looks up a replay URL by videoId and passes it, paired with aliVid, to ReplayView.showReplayUrl;
 * hideLoading follows on success and on failure.
 */
package app.presenter;

import app.net.api.ApiService;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReplayPresenter implements ReplayPresenterContract {
    public ReplayView view;
    public ApiService api;

    public ReplayPresenter(ApiService api, ReplayView view) {
        this.api = api;
        this.view = view;
    }

    public static ReplayView getView(ReplayPresenter presenter) {
        return presenter.view;
    }

    public void loadReplayUrl(String aliVid, String videoId) {
        // Only videoId goes to the API; aliVid is captured by the observer and handed back
        // unchanged with the result.
        api.getReplayUrl(videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ReplayUrlEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReplayUrlEntity entity) {
                        getView(ReplayPresenter.this).showReplayUrl(aliVid, entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is dropped; onComplete is called by hand because Rx skips it
                        // after onError, so loading still clears.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
