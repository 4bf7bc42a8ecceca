/*
 * Shows a paged list of coupons for one coupon category and, for category 0 only, a box for
 * redeeming a coupon code. initView relies on the view fields and couponTabName having been filled
 * by CouponFragment_ViewBinding beforehand. initInjector builds two presenters: one for the list
 * and one for code redemption. loadCoupons sets the shared refresh flag and page before it
 * requests a page of the list. The list response is handled in onCouponListLoaded, which reads
 * that flag to choose between replacing the shown coupons and appending to them. The redemption
 * response is handled in onCouponChanged, which reloads the list from page 1 on success.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import dagger.internal.Preconditions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.AccountPresenterImpl;
import app.presenter.CouponListObserver;
import app.presenter.CouponPresenter;
import app.presenter.CouponView;
import app.presenter.ProfileContract;

import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.view.manage.adapter.CouponAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import coupon.listener.CouponActionClickListener;
import coupon.listener.CouponLoadMoreListener;
import coupon.listener.CouponRefreshListener;
import coupon.listener.CouponTipsDismissListener;

import app.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment implements ProfileContract, CouponView {
    /**
     * Argument key for the coupon category index; the value also indexes couponTabName, so it must
     * lie within that array.
     */
    public static final String COUPON_TYPE = "CouponFragment_COUPON_TYPE";

    public AccountPresenterImpl couponPresenter;
    public CouponPresenter couponCodePresenter;

    /**
     * Written by loadCoupons when a request is sent and read when the response arrives, so it
     * always reflects the most recent request.
     */
    public boolean refresh;
    public int couponType = 0;
    /**
     * Backing list handed to the adapter; a refresh clears and refills this same list instance.
     */
    public ArrayList<CouponEntity.CouponInfo> coupons = new ArrayList<>();
    public String[] couponTabName;
    /**
     * Page sent with each list request; a refresh resets it to 1, and any other call sends the
     * current value unchanged.
     */
    public int page = 1;
    public CouponAdapter adapter;

    public RecyclerView recycler;
    public View searchContainer;
    public TextView errorTipsTV;
    public EditText couponCodeET;
    public SwipeRefreshLayout refreshLayout;

    /**
     * The binding's text watcher hides this message again as soon as the code field is edited.
     */
    public final void showError(String error) {
        errorTipsTV.setText(error);
        errorTipsTV.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initInjector() {
        // Fails fast with a NullPointerException if the application component has not been set
        // yet.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        // Casts to ComponentImpl, so any other ComponentSource implementation throws
        // ClassCastException here.
        ApiService couponApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(couponApiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // Each presenter gets its own ApiService from the component and holds this fragment as its
        // view.
        couponPresenter = new AccountPresenterImpl(couponApiService, this);
        ApiService codeApiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(codeApiService, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        couponCodePresenter = new CouponPresenter(codeApiService, this);
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // The adapter is created before the arguments are read so that setCouponState can be
        // applied to it.
        adapter = new CouponAdapter(coupons);
        Bundle extras = getArguments();
        // With no arguments, couponType stays 0 and the search container keeps its visibility from
        // the layout.
        if (extras != null) {
            couponType = extras.getInt(COUPON_TYPE, 0);
            searchContainer.setVisibility(couponType == 0 ? View.VISIBLE : View.GONE);
            adapter.setCouponState(couponType);
        }
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new CouponRefreshListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEnableLoadMore(true);
        recycler.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_coupon, null, false);
        ((TextView) emptyView.findViewById(R.id.empty_name)).setText(getString(R.string.coupon_empty_format, couponTabName[couponType]));
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new CouponLoadMoreListener(this), recycler);
        adapter.setOnItemChildClickListener(new CouponActionClickListener(this));
        // Loads only when the list is empty, so coupons the fragment still holds are shown again
        // without a new request.
        if (coupons.size() == 0) loadCoupons(true);
    }

    public static void requestCoupons(CouponFragment fragment, boolean isRefresh) {
        fragment.loadCoupons(isRefresh);
    }

    public final void loadCoupons(boolean isRefresh) {
        refresh = isRefresh;
        if (isRefresh) {
            // The spinner is only turned on for a refresh; the code here never turns it off.
            refreshLayout.setRefreshing(true);
            page = 1;
        }
        AccountPresenterImpl presenter = couponPresenter;
        // Requests a page of 10 coupons for this category; the network call runs on the io
        // scheduler and the result is observed on the main thread so views can be touched.
        presenter.api.getCouponList(page, 10, couponType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CouponListObserver(presenter));
    }

    public final void backToMain() {
        Intent intent = new Intent("MainActivity_ACTION_SWITCH_TAB");
        intent.putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0);
        // getContext and getActivity are null once the fragment is detached, so this must run
        // while the fragment is attached.
        getContext().sendBroadcast(intent);
        getActivity().finish();
    }

    // Event callbacks begin ------------------------------------------------------------------------------------------

    public void onCouponListLoaded(CouponEntity result) {
        // A code of 0 means success; any other code goes to the shared response-error handler.
        if (result.getCode() == 0L) {
            // Guards against a response that arrives before initView has created the adapter.
            if (adapter == null) return;
            List<CouponEntity.CouponInfo> coupons = result.getData();
            // A null data list leaves both the shown coupons and the load-more state unchanged.
            if (coupons != null) {
                if (refresh) {
                    this.coupons.clear();
                    this.coupons.addAll(coupons);
                    adapter.setNewData(this.coupons);
                } else {
                    adapter.addData(coupons);
                }
                // Only an empty page ends load-more; a page of, say, 4 items is appended and
                // load-more stays enabled.
                if (coupons.size() == 0) {
                    adapter.loadMoreEnd(true);
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
        }
    }

    public void onCouponChanged(ChangeCouponCodeEntity result) {
        // On success the list reloads from page 1, and a tips dialog is shown with a listener for
        // when it is dismissed.
        if (result.isData()) {
            loadCoupons(true);
            TipsDialog dialog = new TipsDialog();
            Bundle extras = new Bundle();
            extras.putString("Tips_Dialog_DIALOG_TITLE", "提示");
            extras.putString("Tips_Dialog_DIALOG_MSG", "优惠券兑换成功");
            dialog.setArguments(extras);
            dialog.show(getChildFragmentManager(), "tips");
            dialog.listener = new CouponTipsDismissListener(this);
        } else {
            // Codes 1 and 10000 go to the shared error handler; any other failure shows the server
            // message under the code box.
            if (result.getCode() == 1 || result.getCode() == 10000) {
                UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
            } else {
                showError(result.getMsg());
            }
        }
    }

    public void doNothing() {

    }

    // Event callbacks end --------------------------------------------------------------------------------------------
}
