/*
 * Routes taps on child views of an order row in MyOrderFragment: the cancel button opens a cancel
 * dialog with the order id, and the pay button acts by the fragment's order status.
 */
package ui.myorder.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class MyOrderChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MyOrderFragment fragment;

    public MyOrderChildClickListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                 final int position) {
        switch (view.getId()) {
            case R.id.cancel_order:
                // getOid() is unboxed with intValue, so the row's order id must be non-null here.
                fragment.showCancelDialog(fragment.adapter.getItem(position).getOid().intValue());
                break;
            case R.id.pay_order:
                OrderStatusEntity.OrderInfo orderInfo = fragment.adapter.getItem(position);
                // Status 99 opens the lesson order and status 0 the pay page; any other status,
                // such as 1, does nothing.
                if (fragment.orderStatus == 99) {
                    fragment.openLessonOrder(orderInfo);
                } else if (fragment.orderStatus == 0) {
                    fragment.openPayPage(orderInfo);
                }
                break;
            default:
                break;
        }
    }
}
