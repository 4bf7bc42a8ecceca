/*
 * Binds recorded lessons into item_record_lesson_horizontal rows, showing title, teacher, cover
 * and a VIP mark, and hiding the price and viewer count.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Collected or recently studied recorded lessons.
 */
public class MyRecordLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    public MyRecordLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectEntity.CollectLessonInfo item) {
        // The price views are removed from the layout with setGone, while the viewer count only
        // becomes invisible and keeps its space. The VIP mark shows only when is_vip_free equals
        // 1, and null counts as no.
        holder.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setGone(R.id.price_tag, false)
                .setGone(R.id.price, false)
                .setVisible(R.id.viewer_count, false)
                .setVisible(R.id.vip, item.getIs_vip_free() != null && 1 == item.getIs_vip_free())
                .setText(R.id.lesson_name, item.getVideo_title());
        // The placeholder avatar fills the cover view while Glide loads the image.
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
