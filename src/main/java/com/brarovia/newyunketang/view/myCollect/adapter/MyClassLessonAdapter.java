/*
 * Binds class lessons from CollectEntity into item_class_lesson rows with title, lesson count,
 * teacher, cover image and a VIP mark, and hides the price views.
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
 * Collected or recently studied class lessons, with their lesson count.
 */
public class MyClassLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    public MyClassLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_class_lesson, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectEntity.CollectLessonInfo item) {
        // setGone with false removes both price views from the layout. The VIP mark shows only
        // when is_vip_free is exactly 1; null counts as not free and leaves the mark invisible.
        holder.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.getFileNums()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setGone(R.id.price_tag, false)
                .setGone(R.id.price, false)
                .setVisible(R.id.vip, item.getIs_vip_free() != null && 1 == item.getIs_vip_free());
        // Glide shows the placeholder avatar in the cover view while the cover loads.
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
