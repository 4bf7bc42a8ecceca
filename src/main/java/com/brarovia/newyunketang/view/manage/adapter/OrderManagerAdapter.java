/*
 * Binds purchase orders to a row showing the institution, course, teacher, order date, amount and
 * a circular cover. Rows whose status is pending payment reveal the cancel and pay controls. Taps
 * on these controls reach the adapter's item-child click listener.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderEntity.OrderInfo, BaseViewHolder> {

    public DateFormat dateFormat;

    {
        // The instance initializer builds one year-month-day format per adapter, and every row
        // reuses it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public OrderManagerAdapter(List<OrderEntity.OrderInfo> list) {
        super(R.layout.item_order_manager,list);
    }

        @Override
    public void convert(BaseViewHolder helper, OrderEntity.OrderInfo item) {

        helper.setText(R.id.school_name,item.getAgency_name())
                .setText(R.id.lesson_name,item.getTitle())
                .setText(R.id.teacher_name,item.getTeacherName())
                .setText(R.id.order_time,mContext.getString(R.string.order_time_format, DateFormatter.format(item.getCtime() * 1000,dateFormat)))
                .setText(R.id.price,mContext.getString(R.string.order_price_format,item.getPay()))
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.pay);

        // The same image serves as placeholder and error fallback, so a missing or failed cover
        // still shows it.
        GlideApp.with(mContext).load(item.getCover()).error(R.mipmap.ic_dhf41).placeholder(R.mipmap.ic_dhf41).circleCrop().into((ImageView) helper.getView(R.id.head));

        // Only the exact pending-payment status shows the control row. Any other status, however
        // worded, is labelled as paid.
        helper.setGone(R.id.control,item.getStatus().equals("待支付"))
                .setText(R.id.order_sate,item.getStatus().equals("待支付") ? "待支付" : "已支付");


    }
}
