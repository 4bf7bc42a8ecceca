/*
 * Binds a user's class lessons to a single layout with title, lesson count, teacher, vip badge and
 * cover, and always hides the price area.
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

public class MyClassLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    public MyClassLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_class_lesson, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyLessonInfo class_lessonInfo) {
        // The price container is removed from the layout. The vip badge is made visible only when
        // is_vip_free equals 1 and otherwise is hidden but keeps its space.
        holder.setText(R.id.lesson_name, class_lessonInfo.getVideo_title())
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, class_lessonInfo.getCourseNum()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, class_lessonInfo.getTeacherName()))
                .setVisible(R.id.teacher, true)
                .setGone(R.id.price_container, false)
                .setVisible(R.id.vip, 1 == class_lessonInfo.getIs_vip_free());
        Glide.with(mContext).load(class_lessonInfo.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
