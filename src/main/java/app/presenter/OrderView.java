/*
 * OrderPayObserver calls showOrder and hideLoading, and OrderStatusObserver calls showOrderError
 * and hideDialog.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;

public interface OrderView {

    void showOrder(OrderEntity entity);

    void showOrderError(BaseEntity entity);

    void hideDialog();

    void hideLoading();
}
