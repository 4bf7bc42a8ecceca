/*
 * Receives the distribute check result for a DistributePresenter and drives a SetCenterFragment2.
 * Each result goes to onDistributeChecked. clearState runs when the request ends, on success or,
 * through the call in onError, on failure. The presenter's view must be a SetCenterFragment2, or
 * the casts throw.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DistributeObserver implements Observer {


    public final DistributePresenter presenter;

    public DistributeObserver(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        DistributeEntity entity = (DistributeEntity) o;
        ((SetCenterFragment2) DistributePresenter.getView(presenter)).onDistributeChecked(entity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        ((SetCenterFragment2) presenter.view).clearState();
    }
}
