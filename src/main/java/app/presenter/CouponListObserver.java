/*
 * Delivers a loaded coupon list to the CouponFragment behind an AccountPresenterImpl's view, then
 * winds down its loading state. onError reuses onComplete, so both paths run the same cleanup.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CouponListObserver implements Observer {
    public final AccountPresenterImpl presenter;

    public CouponListObserver(AccountPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        CouponEntity couponEntity = (CouponEntity) o;
        ((CouponFragment) presenter.view).onCouponListLoaded(couponEntity);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        CouponFragment view = (CouponFragment) presenter.view;
        // The spinner is turned off only when it is showing.
        if (view.refreshLayout.isRefreshing()) {
            view.refreshLayout.setRefreshing(false);
        }
        // A false refresh flag means a load-more request, so the adapter is told that page has
        // finished loading.
        if (!view.refresh) {
            view.adapter.loadMoreComplete();
        }
    }


}
