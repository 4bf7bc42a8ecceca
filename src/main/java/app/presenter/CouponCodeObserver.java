/*
 * Passes the result of a coupon-code change to the presenter's view, cast to CouponFragment,
 * through onCouponChanged. When the stream ends it calls doNothing. An error skips the result and
 * takes the same completion path, so doNothing runs on either path.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CouponCodeObserver implements Observer {
    public final CouponPresenter presenter;

    public CouponCodeObserver(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // A stream item of any other type throws ClassCastException here.
        ChangeCouponCodeEntity changed = (ChangeCouponCodeEntity) o;
        ((CouponFragment) presenter.view).onCouponChanged(changed);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        ((CouponFragment) presenter.view).doNothing();
    }


}
