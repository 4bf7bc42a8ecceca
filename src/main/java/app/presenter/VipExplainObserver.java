package app.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Forwards the VIP explanation to the view.
 */
public class VipExplainObserver implements Observer {

    public final VipExplainPresenter presenter;

    public VipExplainObserver(VipExplainPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        VIPExplainEntity result = (VIPExplainEntity) o;
        presenter.view.showVipExplain(result);
    }

    @Override
    public void onError(Throwable e) {
        // Errors only hide the loading indicator. Unlike other observers, this one leaves the
        // backup-host flag unchanged.
        onComplete();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading16();
    }
}
