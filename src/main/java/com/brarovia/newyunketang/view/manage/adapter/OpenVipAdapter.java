/*
 * Lists membership purchase options, with at most one highlighted row given by selectedPosition.
 * Setting the selection rebinds every row so that the old highlight clears. Options whose is_show
 * is not 1 are bound disabled, both the whole row and its text views.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

public class OpenVipAdapter extends BaseQuickAdapter<VIPEntity.VIPInfo.VipBuyInfo, BaseViewHolder> {

    /**
     * -1 matches no position, so no row starts selected.
     */
    public int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public OpenVipAdapter(List<VIPEntity.VIPInfo.VipBuyInfo> list) {
        super(R.layout.item_open_vip,list);
    }

    @Override
    public void convert(BaseViewHolder helper, VIPEntity.VIPInfo.VipBuyInfo item) {
        // Compares against the holder's adapter position, so any header offset in the adapter
        // counts toward the comparison.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
        helper.setText(R.id.vip_level,item.getName())
                .setText(R.id.price,mContext.getString(R.string.price_no_sign_format,item.getPrice()))
                .setGone(R.id.recommend,helper.getAdapterPosition() == 0)
                .setEnabled(R.id.price,item.getIs_show() == 1)
                .setEnabled(R.id.vip_level,item.getIs_show() == 1)
                .setEnabled(R.id.price_sign, item.getIs_show() == 1)
        .itemView.setEnabled(item.getIs_show() == 1);
    }
}
