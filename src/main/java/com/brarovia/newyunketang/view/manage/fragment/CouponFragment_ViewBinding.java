/*
 * Binds CouponFragment to its inflated layout: it looks up each view by id, assigns it to the
 * fragment's fields, and fails if a required id is missing. It also attaches two handlers to the
 * code box. A text watcher hides the error tip whenever the code changes. A debounced click
 * handler on the redeem button checks the input and sends the redemption request through the
 * fragment's couponCodePresenter. Finally it loads the tab names from a string array resource. All
 * of this must run before the fragment's initView, which reads these fields.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.CouponCodeObserver;
import app.presenter.CouponPresenter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponFragment_ViewBinding implements Unbinder {

    public CouponFragment_ViewBinding(final CouponFragment fragment, View view) {
        fragment.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        fragment.searchContainer = Utils.findRequiredView(view, R.id.search_container, "field 'searchContainer'");
        fragment.errorTipsTV = Utils.findRequiredViewAsType(view, R.id.error_tips, "field 'errorTipsTV'", TextView.class);
        // The code view is looked up once and then used both for the field and for attaching the
        // watcher.
        View view2 = Utils.findRequiredView(view, R.id.coupon_code, "field 'couponCodeET' and method 'onTextChanged'");
        fragment.couponCodeET = Utils.castView(view2, R.id.coupon_code, "field 'couponCodeET'", EditText.class);
        this.couponCodeWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a message previously shown by showError.
                if (fragment.errorTipsTV.getVisibility() != View.GONE) {
                    fragment.errorTipsTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view2).addTextChangedListener(this.couponCodeWatcher);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
        Utils.findRequiredView(view, R.id.change_coupon, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // Input that is only whitespace trims to empty: for example, "  " shows the prompt
                // and sends no request.
                if (TextUtils.isEmpty(fragment.couponCodeET.getText().toString().trim())) {
                    fragment.showError("请输入优惠码");
                } else {
                    String code = fragment.couponCodeET.getText().toString().trim();
                    CouponPresenter presenter = fragment.couponCodePresenter;
                    // Sends the trimmed code; the response is observed on the main thread by
                    // CouponCodeObserver.
                    presenter.apiService.changeCoupon(code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CouponCodeObserver(presenter));
                }
            }
        });
        Resources res = view.getContext().getResources();
        // couponTabName is later indexed by couponType to build the empty-list text.
        fragment.couponTabName = res.getStringArray(R.array.my_coupon_tab_name);
    }

    @Override
    public void unbind() {
    }

    public TextWatcher couponCodeWatcher;
}
