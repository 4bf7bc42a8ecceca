/*
 * Binds the record and live lessons of a class category into list rows that share one layout. It
 * picks what to show from the entity's runtime type. Both branches fill the title, teacher and vip
 * badge and load the cover through Glide with a placeholder. Only the live branch fills in and
 * shows a start time, and each branch sets its own class tag icon.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.yunxixueyuan.R;

import com.bumptech.glide.Glide;

import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Month-day hour:minute pattern for live start times, created once per adapter with the
     * device's default locale.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public ClassLessonCategoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both lesson kinds register the same layout under their enum ordinals, so each entity's
        // item type must return one of these two ordinals to get this layout.
        addItemType(LessonType.LESSON_TYPE_RECORD.ordinal(), R.layout.item_class_lesson2);
        addItemType(LessonType.LESSON_TYPE_LIVE.ordinal(), R.layout.item_class_lesson2);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity classLessonInfo) {
        // Null items are left unbound. Items of any other class fall through both instanceof
        // checks, so a recycled row keeps whatever it showed before.
        if (classLessonInfo == null) return;

        if (classLessonInfo instanceof ClassCategoryEntity2.ClassInfo.RecordInfo) {
            ClassCategoryEntity2.ClassInfo.RecordInfo class_lessonInfo = (ClassCategoryEntity2.ClassInfo.RecordInfo) classLessonInfo;
            // The vip badge is shown only when is_vip_free equals 1 and is otherwise removed from
            // the layout. Time, price, price tag and state are made invisible but keep their
            // space.
            holder.setText(R.id.lesson_name, class_lessonInfo.getVideo_title())
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, class_lessonInfo.getTeacherName()))
                    .setGone(R.id.vip, class_lessonInfo.getIs_vip_free() == 1)
                    .setVisible(R.id.lesson_time, false)
                    .setVisible(R.id.price, false)
                    .setVisible(R.id.price_tag, false)
                    .setVisible(R.id.state, false)
                    .setImageResource(R.id.class_tag,R.mipmap.shouye_30);
            Glide.with(mContext).load(class_lessonInfo.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
        } else if (classLessonInfo instanceof ClassCategoryEntity2.ClassInfo.LiveInfo) {
            ClassCategoryEntity2.ClassInfo.LiveInfo class_lessonInfo = (ClassCategoryEntity2.ClassInfo.LiveInfo) classLessonInfo;
            // A null start time becomes 0. The value is treated as seconds and scaled to
            // milliseconds, so 1500 becomes 1500000 before formatting.
            String startTime = DateFormatter.format((class_lessonInfo.getStartTime() == null ? 0L : class_lessonInfo.getStartTime()) * 1000L, dateFormat);
            holder.setText(R.id.lesson_name, class_lessonInfo.getVideo_title())
                    .setText(R.id.lesson_time, mContext.getString(R.string.start_play_format, startTime))
                    .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, class_lessonInfo.getTeacherName()))
                    .setGone(R.id.vip, class_lessonInfo.getIs_vip_free() == 1)
                    .setVisible(R.id.lesson_time, true)
                    .setVisible(R.id.price, false)
                    .setVisible(R.id.price_tag, false)
                    .setVisible(R.id.state,false).setImageResource(R.id.class_tag,R.mipmap.shouye_31);
            Glide.with(mContext).load(class_lessonInfo.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
        }

    }

}
