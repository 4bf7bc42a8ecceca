/*
 * Pull-to-refresh hook for the order list: each refresh calls loadOrders(true) on the fragment,
 * leaving the page counter untouched here, unlike the load-more path, which raises it first.
 */
package ui.myorder.listener;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyOrderRefreshListener implements OnRefreshListener {

    public final MyOrderFragment fragment;

    public MyOrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadOrders(true);
    }
}
