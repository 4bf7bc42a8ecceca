/*
 * Shows a paged list of orders for one order status in a pull-to-refresh RecyclerView. initView
 * reads the status from the arguments, wires the refresh, load-more and child-click listeners
 * (each holding this fragment), then requests the first page. loadOrders fetches pages of 10
 * through orderPresenter's repository and records in the refresh flag whether it was a reset.
 * handleOrderResult then either replaces or appends rows depending on that flag. Cancelling goes
 * through a confirmation dialog to cancelPresenter, and paying opens PayActivity2 for a result so
 * a successful payment reloads the list.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import dagger.internal.Preconditions;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.view.myOrder.adapter.MyOrderAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.v.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.MyOrderObserver;
import app.presenter.MyOrderPresenter;
import app.presenter.MyOrderView;
import app.presenter.OrderObserver;
import app.presenter.OrderPresenter2;
import app.presenter.OrderView2;
import app.common.Logger;
import app.common.UserManager;
import ui.myorder.listener.MyOrderChildClickListener;
import ui.myorder.listener.MyOrderLoadMoreListener;
import ui.myorder.listener.MyOrderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements MyOrderView, OrderView2 {

    /**
     * Assigned by MyOrderFragment_ViewBinding; both must be set before initView runs, which
     * dereferences them immediately.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public OrderPresenter2 orderPresenter;
    public MyOrderPresenter cancelPresenter;
    public String[] orderTabName;
    /**
     * Defaults to 0 when no arguments are given; the same value filters the adapter and is sent as
     * the status in every getMyOrders request.
     */
    public int orderStatus = 0;
    /**
     * Mode of the most recent loadOrders call; handleOrderResult reads it, so a response is
     * applied as replace or append according to the latest request, not the one that produced it.
     */
    public boolean refresh;

    /**
     * The adapter is built on this same list, and a refresh clears and refills it in place before
     * handing it back through setNewData.
     */
    public ArrayList<OrderStatusEntity.OrderInfo> orderList = new ArrayList<>();
    public final MyOrderAdapter adapter = new MyOrderAdapter(orderList);

    /**
     * One-based page number sent with a page size of 10; a refresh resets it to 1.
     */
    public int page = 1;

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Without arguments the status stays 0 and the adapter's filter type is left at its
        // default.
        if (getArguments() != null) {
            orderStatus = getArguments().getInt("MyOrderFragment_EXTRA_ORDER_STATUS", 0);
            adapter.setFilterType(orderStatus);
        }

        refreshLayout.setOnRefreshListener(new MyOrderRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new MyOrderChildClickListener(this));
        adapter.setOnLoadMoreListener(new MyOrderLoadMoreListener(this), recyclerView);

        // The first load is a reset, so handleOrderResult replaces the list instead of appending
        // to it.
        loadOrders(true);
    }

    /**
     * Each presenter gets its own api() result and this fragment as its view. A null AppHelper.appComponent throws
     * NullPointerException before either presenter is built.
     */
    @Override
    public void initInjector() {

        // Build both presenters from the shared component
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        orderPresenter = new OrderPresenter2(apiService, this);
        ApiService cancelApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(cancelApiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        cancelPresenter = new MyOrderPresenter(cancelApiService, this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_list;
    }

    /**
     * Requests one page of orders for orderStatus; pass true to restart from page 1 and have the
     * response replace the current rows.
     */
    public void loadOrders(boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            page = 1;
        }
        // Work runs on the IO scheduler and results arrive on the main thread, so the observer may
        // touch views.
        orderPresenter.repository.getMyOrders(orderStatus, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderObserver(orderPresenter));
    }

    /**
     * Shows a confirmation dialog titled with the system alert title; only Confirm sends the
     * cancel request for orderId, while Cancel does nothing.
     */
    public final void showCancelDialog(int orderId) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE",
                getResources().getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消订单吗？");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "cancelOrderDialog");
        dialog.listener = new MultiChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // In RxJava the position of subscribeOn in the chain does not matter, so the
                // request still runs on IO and the result is delivered on the main thread.
                cancelPresenter.api.cancelMyOrder(orderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyOrderObserver(cancelPresenter));
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Passes the order's oum and product type to PayActivity2; request code 101 is the one
     * onActivityResult checks before reloading.
     */
    public final void openPayPage(OrderStatusEntity.OrderInfo orderInfo) {

        Intent i = new Intent(getContext(), PayActivity2.class);
        i.putExtra("PayActivity2_EXTRA_ORDER_OUM", orderInfo.getOum());
        i.putExtra("PayActivity2_EXTRA_LESSON_TYPE", orderInfo.getpType());
        startActivityForResult(i, 101);
    }

    /**
     * A code of 0 means success. For example, a refresh returning 10 orders replaces the list with
     * those 10, while a load-more returning 0 appends nothing and ends loading with
     * loadMoreEnd(true). A short but non-empty page such as 3 items does not end loading. Any
     * other code is passed to UserManager with the application context.
     */
    public void handleOrderResult(OrderStatusEntity entity) {
        if (entity.getCode() == 0L) {
            List<OrderStatusEntity.OrderInfo> orderInfo = entity.getData();

            if (refresh) {
                orderList.clear();
                orderList.addAll(orderInfo);

                adapter.setNewData(orderList);
            } else {
                adapter.addData(orderInfo);
            }

            // Only an empty page stops further load-more requests.
            if (orderInfo.size() == 0) {
                adapter.loadMoreEnd(true);
            }
            Logger.log("订单notify");
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Opens PayActivity2 without waiting for a result, passing the lesson type and the video id.
     * intValue() throws if getVideo_id() returns null. If the host is MyOrderActivity, it is then
     * asked to refresh the fragment at index 0.
     */
    public final void openLessonOrder(OrderStatusEntity.OrderInfo lessonOrder) {

        Intent i = new Intent(getContext(), PayActivity2.class);
        i.putExtra("PayActivity2_EXTRA_LESSON_TYPE", lessonOrder.getpType());
        Logger.log("jsCall:" + lessonOrder.getpType());
        i.putExtra("PayActivity2_EXTRA_LESSON_ID", lessonOrder.getVideo_id().intValue());
        startActivity(i);

        if (getActivity() instanceof MyOrderActivity) {
            MyOrderActivity activity = (MyOrderActivity)getActivity();
            activity.refreshOrderFragment(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list when the pay page reports success
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            loadOrders(true);
        }
    }

    public void onDataReady() {
    }
}
