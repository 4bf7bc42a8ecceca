/*
 * Shows one flat list that mixes type 0 headers and type 2 cells, with each item's reported type
 * choosing the layout. convert branches on the concrete class: a header gets a title and an arrow,
 * a cell only a title. The adapter itself sets no click handler, so it never expands or collapses
 * headers on its own.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * Second-level categories (type 0, a full-width header over its children) and third-level ones
 * (type 2, a cell of the grid).
 */
public class SearchSecondAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SearchSecondAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header);
        // Only types 0 and 2 are registered here, so the items placed in this list have to report
        // one of those two values.
        addItemType(2, R.layout.item_tri_pop_lv3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof LessonCategoryEntity.LessonLV1.LessonLV2) {
            LessonCategoryEntity.LessonLV1.LessonLV2 lv2 = (LessonCategoryEntity.LessonLV1.LessonLV2) item;
            // The arrow icon is read from the expanded state at bind time: ic_curriculum15 when
            // open, ic_curriculum14 when closed.
            helper.setText(R.id.header_name, lv2.getTitle())
                    .setImageResource(R.id.arrow, lv2.isExpanded() ? R.mipmap.ic_curriculum15 : R.mipmap.ic_curriculum14);
        } else if (item instanceof LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3) {
            helper.setText(R.id.name, ((LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3) item).getTitle());
        }
    }
}
