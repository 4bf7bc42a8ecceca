/*
 * Passes every status response, whatever its code, to the OrderPresenter's view through
 * showOrderError. hideDialog is called when the request ends, and failures also set
 * NetworkModule.useBackupHost.
 */
package app.presenter;

import app.di.network.NetworkModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderStatusObserver implements Observer<BaseEntity> {


    public final OrderPresenter presenter;

    public OrderStatusObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        presenter.view.showOrderError(baseEntity);
    }

    @Override
    public void onError(Throwable t) {
        // Rx skips onComplete after onError, so it is called here to close the dialog.
        onComplete();
        NetworkModule.useBackupHost = true;
    }

    @Override
    public void onComplete() {
        presenter.view.hideDialog();
    }
}
