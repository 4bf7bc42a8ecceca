/*
 * Handles taps on child views inside coupon list rows, returning to the main screen when a row's
 * action view is tapped.
 */
package coupon.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class CouponActionClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CouponFragment fragment;

    public CouponActionClickListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Acts only when the fragment's couponType is 0 and the tapped child is action_click; any
        // other type or child view is ignored.
        if (fragment.couponType == 0 && view.getId() == R.id.action_click) {
            CouponEntity.CouponInfo info = fragment.coupons.get(position);
            fragment.backToMain();
        }
    }
}
