/*
 * Binds each search result row. v_price decides whether the lesson counts as free, and that choice
 * drives the price text, its colour and the price tag's visibility. Glide then loads the cover
 * asynchronously, showing the placeholder meanwhile.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * Search results: cover, title, teacher, learners and price (free in green).
 */
public class SearchLessonAdapter extends BaseQuickAdapter<SearchLessonInfo, BaseViewHolder> {

    public SearchLessonAdapter(List<SearchLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLessonInfo item) {
        // A null or non-positive price counts as free. For example, 0 or -1 shows the free string
        // in green with the tag hidden, while 20 shows "20" in pink with the tag shown.
        boolean free = item.getV_price() == null || item.getV_price() <= 0;
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setText(R.id.viewer_count, mContext.getString(R.string.view_count_format, item.getLearn() == null ? 0 : item.getLearn()))
                .setVisible(R.id.vip, item.getIs_vip_free() != null && item.getIs_vip_free() == 1)
                .setText(R.id.price, free ? mContext.getString(R.string.free) : String.valueOf(item.getV_price()))
                .setGone(R.id.price_tag, !free)
                .setTextColor(R.id.price, mContext.getResources().getColor(free ? R.color.text_green : R.color.text_pink));
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
