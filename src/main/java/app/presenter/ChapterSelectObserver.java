/*
 * Forwards a BaseEntity response, with the position fixed at construction, to the VipPresenter2's
 * view, then clears that view's loading state.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChapterSelectObserver implements Observer<BaseEntity> {
    public final VipPresenter2 presenter;
    public final int position;

    public ChapterSelectObserver(VipPresenter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity entity) {
        presenter.view.showSelectionResult(entity, position);
    }

    /**
     * Rx ends a stream with onError or onComplete, never both, so calling onComplete here runs
     * hideLoading on failure too.
     */
    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
