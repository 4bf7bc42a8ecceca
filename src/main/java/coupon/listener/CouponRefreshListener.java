/*
 * Re-requests coupons on a swipe-to-refresh gesture by calling requestCoupons with true; unlike
 * the load-more listener it leaves the fragment's page unchanged.
 */
package coupon.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;

public class CouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CouponFragment fragment;

    public CouponRefreshListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CouponFragment.requestCoupons(fragment, true);
    }
}
