/*
 * Binds recorded lessons into a horizontal row layout with teacher, view count, vip badge, title
 * and cover, and hides the price area.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    public MyRecordLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyLessonInfo item) {

        holder.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setGone(R.id.price_container, false);
        // Without a learn count the viewer field is hidden. The count uses one format below 10000
        // and a scaled format at or above it.
        if (item.getLearn() != null) {
            holder.setVisible(R.id.viewer_count, true)
                    .setText(R.id.viewer_count, item.getLearn() >= 10000 ?
                            mContext.getString(R.string.many_view_count_format, ((float) item.getLearn()) / 10000) :
                            mContext.getString(R.string.view_count_format, item.getLearn()));
        } else {
            holder.setVisible(R.id.viewer_count, false);
        }
        holder.setVisible(R.id.vip, 1 == item.getIs_vip_free())
                .setText(R.id.lesson_name, item.getVideo_title());

        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
