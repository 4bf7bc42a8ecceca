/*
 * Handles button taps inside order list rows: the cancel button sends a cancel request for that
 * row's order, and the pay button opens the payment page for it.
 */
package app.manage.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.presenter.OrderPresenter;
import app.presenter.OrderStatusObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderManagerActivity activity;

    public OrderChildClickListener(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.cancel: {
                // The position indexes the activity's orders list directly, so that list must stay
                // in line with the adapter's rows.
                OrderEntity.OrderInfo info = activity.orders.get(position);
                OrderPresenter presenter = activity.presenter;
                String oum = info.getOum();
                // The request carries the order's oum and the value from getDeviceId. It runs on
                // the io scheduler, and OrderStatusObserver receives the result on the main
                // thread.
                String contextValue = d.v.AppHelper.getDeviceId(activity);
                presenter.api.cancelOrder(oum, contextValue).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new OrderStatusObserver(presenter));
                break;
            }
            case R.id.pay:
                activity.openPayPage(activity.orders.get(position));
                break;
        }
    }
}
