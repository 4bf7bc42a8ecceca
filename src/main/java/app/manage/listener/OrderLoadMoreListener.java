/*
 * When the order list reaches its end, asks the order activity for more orders by calling
 * reloadOrders with false; the refresh listener passes true.
 */
package app.manage.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;

public class OrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final OrderManagerActivity activity;

    public OrderLoadMoreListener(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        OrderManagerActivity.reloadOrders(activity, false);
    }
}
