/*
 * Binds OrderStatusEntity orders into item_my_order rows with title, order number and two action
 * buttons. The buttons' visibility depends on filterType, the status of the tab being shown.
 * Clicks on either button go to the adapter's item-child click listener.
 */
package com.brarovia.newyunketang.view.myOrder.adapter;

import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Orders of one status tab. Unpaid orders (0) can be cancelled or paid, orders of tab 99 can be
 * bought again.
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderStatusEntity.OrderInfo, BaseViewHolder> {

    /**
     * Status code of the tab, 0 by default. convert reads it for each row, and setFilterType does
     * not rebind rows already drawn, so it is set before the rows bind.
     */
    public int filterType = 0;

    public MyOrderAdapter(List<OrderStatusEntity.OrderInfo> data) {
        super(R.layout.item_my_order, data);
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderStatusEntity.OrderInfo item) {
        // Cancel shows only for 0. Pay shows for 0 or 99 and is otherwise removed from the layout;
        // for example, filterType 99 shows pay without cancel.
        helper.setText(R.id.lesson_name, item.getTitle())
                .setText(R.id.order_num, item.getOum())
                .setGone(R.id.cancel_order, filterType == 0)
                .setGone(R.id.pay_order, filterType == 0 || filterType == 99)
                .addOnClickListener(R.id.cancel_order)
                .addOnClickListener(R.id.pay_order);
    }
}
