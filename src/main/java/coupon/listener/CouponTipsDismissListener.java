/*
 * When the tips dialog's OK is pressed, hides the coupon error text and scrolls the list to its
 * last item.
 */
package coupon.listener;

import android.view.View;

import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

public class CouponTipsDismissListener implements TipsDialog.TipsListener {

    public final CouponFragment fragment;

    public CouponTipsDismissListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.errorTipsTV.setVisibility(View.GONE);
        // The last index is the item count minus one, e.g. 10 items scroll to position 9.
        fragment.recycler.scrollToPosition(fragment.adapter.getItemCount() - 1);
    }
}
