/*
 * Observer for the home recommendation request: it shows the HomeRecommendEntity on the recommend
 * fragment and stops a running pull-to-refresh when the stream ends or fails.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecommendObserver implements Observer {
    private final RecommendPresenterImpl presenter;

    public RecommendObserver(RecommendPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object entity) {
        HomeRecommendEntity recommendLessonEntity = (HomeRecommendEntity) entity;
        ((RecommendLessonFragment) RecommendPresenterImpl.getView(presenter)).showRecommend(recommendLessonEntity);

    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        // The view is cast to RecommendLessonFragment, so the presenter must hold that fragment;
        // finishRefresh is called only while refreshLayout reports it is refreshing.
        RecommendLessonFragment fragment = ((RecommendLessonFragment) RecommendPresenterImpl.getView(presenter));
        if (fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.finishRefresh();


    }
}
