/*
 * Called by the adapter when more rows are wanted: it bumps the fragment's page by one before
 * loadOrders(false), so that call sees the next page number.
 */
package ui.myorder.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

public class MyOrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyOrderFragment fragment;

    public MyOrderLoadMoreListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page += 1;
        fragment.loadOrders(false);
    }
}
