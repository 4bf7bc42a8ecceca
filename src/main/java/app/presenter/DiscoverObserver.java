/*
 * Observer for recommended-live data: it passes the RecommendLiveEntity to the view and calls
 * onSearchClosed when the stream ends or fails. Errors are also logged.
 */
package app.presenter;

import app.common.Logger;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DiscoverObserver implements Observer {
    private final DiscoverPresenterImpl presenter;

    public DiscoverObserver(DiscoverPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object entity) {
        // The view from DiscoverPresenterImpl is cast to DiscoverLessonFragment, so the presenter
        // must be built with that fragment or this line throws ClassCastException.
        RecommendLiveEntity recommendLiveEntity = (RecommendLiveEntity) entity;
        ((DiscoverLessonFragment) DiscoverPresenterImpl.getView(presenter)).showRecommendLive(recommendLiveEntity);

    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        Logger.error("拉取推荐异常" + e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

        ((DiscoverLessonFragment) DiscoverPresenterImpl.getView(presenter)).onSearchClosed();

    }
}
