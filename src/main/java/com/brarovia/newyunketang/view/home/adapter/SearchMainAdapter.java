/*
 * Keeps one selected row index. That row gets green text and the selected view state, and every
 * other row gets black. setSelectedIndex redraws the whole list, so the previously chosen row
 * loses its highlight at the same time.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * Top-level categories of the category picker; the row at selectedIndex is shown selected.
 */
public class SearchMainAdapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row appears chosen before any setter call. An index outside the
     * list highlights nothing.
     */
    public int selectedIndex;

    public SearchMainAdapter(List<LessonCategoryEntity.LessonLV1> data) {
        super(R.layout.item_tri_pop_lv3, data);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1 item) {
        // Compared with the row's adapter position, so if the data is reordered, the highlight
        // moves to whatever item now sits at that index.
        boolean selected = helper.getAdapterPosition() == selectedIndex;
        helper.setText(R.id.name, item.getTitle())
                .setTextColor(R.id.name, mContext.getResources().getColor(selected ? R.color.text_green : R.color.text_black));
        helper.itemView.setSelected(selected);
    }
}
