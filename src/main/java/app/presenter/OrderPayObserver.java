/*
 * Passes an order response to the OrderPresenter's view through showOrder and calls hideLoading
 * when the request ends; a failure also sets NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import com.brarovia.newyunketang.model.entity.OrderEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderPayObserver implements Observer<OrderEntity> {

    public final OrderPresenter presenter;

    public OrderPayObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(OrderEntity orderEntity) {
        presenter.view.showOrder(orderEntity);
    }

    @Override
    public void onError(Throwable t) {
        // Called by hand because Rx never follows onError with onComplete.
        onComplete();
        NetworkModule.useBackupHost = true;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
