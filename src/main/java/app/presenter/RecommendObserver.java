package app.presenter;

import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

/**
 * Delivers recommendations. The presenter's view must be a RecommendLessonFragment, or the casts
 * throw ClassCastException.
 */
public class RecommendObserver implements i.a.i_2 {
    private final RecommendPresenterImpl presenter;

    public RecommendObserver(RecommendPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(i.a.m.b disposable) {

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
        // Failure reaches here through onError, so the refreshLayout handling runs on both paths.
        RecommendLessonFragment fragment = ((RecommendLessonFragment) RecommendPresenterImpl.getView(presenter));
        if (fragment.refreshLayout.d())
            fragment.refreshLayout.b();


    }
}
