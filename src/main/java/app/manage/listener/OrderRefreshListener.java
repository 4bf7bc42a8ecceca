/*
 * On pull-to-refresh, calls the order activity's reloadOrders with true, while the load-more
 * listener passes false to the same method.
 */
package app.manage.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;

public class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderManagerActivity activity;

    public OrderRefreshListener(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public void onRefresh() {
        OrderManagerActivity.reloadOrders(activity, true);
    }
}
