/*
 * Lists plain strings and marks the one at selectedIndex with green text and the selected state,
 * leaving the rest black. setSelectedIndex redraws every row so the previous choice is cleared.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * One column of choices (the sort types); the row at selectedIndex is shown selected.
 */
public class SinglePopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first entry shows as chosen until another index is set.
     */
    public int selectedIndex;

    public SinglePopAdapter(List<String> data) {
        super(R.layout.item_tri_pop_lv3, data);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean selected = helper.getAdapterPosition() == selectedIndex;
        // Colour and selected state are written on every bind, so a recycled row does not keep a
        // highlight from the position it showed before.
        helper.setText(R.id.name, item)
                .setTextColor(R.id.name, mContext.getResources().getColor(selected ? R.color.text_green : R.color.text_black));
        helper.itemView.setSelected(selected);
    }
}
