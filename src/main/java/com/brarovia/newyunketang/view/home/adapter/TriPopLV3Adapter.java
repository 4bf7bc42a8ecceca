/*
 * Binds third-level lesson categories to rows of item_tri_pop_lv3. Each title goes into the name
 * view, and a row is marked selected when its adapter position equals selectedPosition.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

public class TriPopLV3Adapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    public int selectedPosition;

    public TriPopLV3Adapter( List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> list) {
        super(R.layout.item_tri_pop_lv3, list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 item) {
        helper.setText(R.id.name, item.getTitle());
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }

}
