/*
 * Requests the next page of coupons when the list asks for more.
 */
package coupon.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;

public class CouponLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CouponFragment fragment;

    public CouponLoadMoreListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the call, e.g. 1 to 2; false is passed here, where the refresh
        // listener passes true.
        fragment.page += 1;
        CouponFragment.requestCoupons(fragment, false);
    }
}
