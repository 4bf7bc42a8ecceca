/*
 * Shows the user's orders in a pull-to-refresh list with paging, and opens the payment screen for
 * an order. loadOrders records whether a request is a refresh and which page it asks for. The same
 * refreshing flag then decides whether showOrder replaces or appends rows and which spinner
 * hideDialog stops. When a next-page load fails, showOrder rolls the page back. The presenter
 * built in initInjector carries the API that loadOrders calls.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import d.v.AppHelper;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.view.home.activity.PayActivity;
import com.brarovia.newyunketang.view.manage.adapter.OrderManagerAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseActivity;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.OrderPayObserver;
import app.presenter.OrderPresenter;
import app.presenter.OrderView;
import app.common.Logger;
import app.common.UserManager;
import app.manage.listener.OrderChildClickListener;
import app.manage.listener.OrderLoadMoreListener;
import app.manage.listener.OrderRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Deprecated
public class OrderManagerActivity extends BaseActivity implements OrderView {

    /*
    * LIFE CYCLES
    * ======================= */
    @Override
    public int attachLayoutRes() {
        return R.layout.activity_order_manager;
    }


    @Override
    public void initInjector() {
        // The app-wide component must exist before this screen starts; a null component throws
        // right here.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        // loadOrders, first called from initViews, reads presenter.api, so the presenter must be
        // built before initViews runs.
        presenter = new OrderPresenter(this, api);
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new OrderLoadMoreListener(this), recyclerView);
        adapter.setOnItemChildClickListener(new OrderChildClickListener(this));
        // The first load is a refresh, so paging starts at page 1.
        loadOrders(true);
    }

    /**
     * Static wrapper: true reloads from page 1, false fetches the next page.
     */
    public static void reloadOrders(OrderManagerActivity activity, boolean refresh) {
        activity.loadOrders(refresh);
    }

    /*
    * Inners
    * ======================= */
    public final void openPayPage(OrderEntity.OrderInfo info) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("PayActivity_EXTRA_ORDER_ID", info.getOum());
        // intValue unboxes the video id, so an order whose video id is null throws here.
        intent.putExtra("PayActivity_EXTRA_LESSON_ID", info.getVideo_id().intValue());
        Logger.log("intent=" + intent);
        startActivity(intent);
    }

    /*
    * VIEW INTERFACES
    * ======================= */
    @Override
    public void showOrder(OrderEntity entity) {
        if (entity.getCode() == 0) {
            // A successful response with no rows ends paging through loadMoreEnd(true); on a
            // refresh the rows already shown stay as they are.
            if (entity.getData().size() > 0) {
                if (refreshing) {
                    // On a refresh the list is rebuilt from this one page, so rows from earlier
                    // pages are dropped.
                    if (orders.size() > 0) {
                        orders.clear();
                    }
                    orders.addAll(entity.getData());
                    adapter.setNewData(orders);
                } else {
                    adapter.addData(entity.getData());
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // 异常
            if (!refreshing) {
                // A failed next-page load undoes the increment from loadOrders, so a retry asks
                // for the same page: page 3 fails, page goes back to 2, and the next load-more
                // requests 3 again.
                page--;
            }
            UserManager.getInstance().handleResponseError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showOrderError(BaseEntity entity){
        Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        // A code of 0 leads to a full reload from page 1 after the message is shown.
        if (entity.getCode() == 0) {
            loadOrders(true);
        }
    }

    @Override
    public void hideLoading() {
        // Turns pull-to-refresh back on after loadOrders turned it off for a load-more.
        refreshLayout.setEnabled(true);
    }

    @Override
    public void hideDialog() {
        // Stops whichever indicator loadOrders started, chosen by the same refreshing flag.
        if (refreshing) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /*
    * PRESNETER
    * ======================= */
    public final void loadOrders(boolean refresh) {
        refreshing = refresh;
        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        } else {
            page++;
            // Pull-to-refresh stays off while a next page loads, until hideLoading turns it on
            // again.
            refreshLayout.setEnabled(false);
        }
        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // views may be touched.
        presenter.api.getOrderListLegacy(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new OrderPayObserver(presenter));
    }

    /*
    * DATA FIELD
    * ======================= */
    public int page;
    /**
     * Describes the latest request only; showOrder and hideDialog both read it to tell a refresh
     * from a load-more.
     */
    public boolean refreshing;
    public final ArrayList<OrderEntity.OrderInfo> orders = new ArrayList<>();
    public final OrderManagerAdapter adapter = new OrderManagerAdapter(orders);

    /*
        * HANDLE EVENTS
        * ======================= */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public OrderPresenter presenter;
}
