/*
 * Passes an OrderStatusEntity to the OrderPresenter2 view, cast to MyOrderFragment, through
 * handleOrderResult, and resets the list state when the request ends. On error it runs the same
 * completion steps first and then logs a warning with the exception message.
 */
package app.presenter;

import app.common.Logger;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderObserver implements Observer {

    public final OrderPresenter2 presenter;

    public OrderObserver(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        OrderStatusEntity orderStatusEntity = (OrderStatusEntity) o;
        ((MyOrderFragment) presenter.view).handleOrderResult(orderStatusEntity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        Logger.warn("订单错误" + e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
        MyOrderFragment view = (MyOrderFragment) presenter.view;
        if (view.refreshLayout.isRefreshing()) {
            view.refreshLayout.finishRefresh();
        }
        // Unlike the refresh check above, load-more is marked complete on every completion,
        // including after a refresh.
        view.adapter.loadMoreComplete();
        Logger.info("订单结束");
    }
}
