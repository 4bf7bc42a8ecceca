package ui.myorder.listener;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

import g.i.a.a.a.d.f_2;

/**
 * Starts a reload through loadOrders(true). The load-more path passes false instead.
 */
public class MyOrderRefreshListener implements f_2 {

    public final MyOrderFragment fragment;

    public MyOrderRefreshListener(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b( g.i.a.a.a.a.f_2 refreshLayout) {
        // The page counter is left unchanged here. Only MyOrderLoadMoreListener advances it.
        fragment.loadOrders(true);
    }
}
