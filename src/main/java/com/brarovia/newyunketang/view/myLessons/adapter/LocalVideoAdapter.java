/*
 * Lists locally stored lessons in one layout with cover, title, teacher, the number of local
 * videos and an authorization badge.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.LocalLessonDto;

import com.bumptech.glide.Glide;

import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalLessonDto, BaseViewHolder> {

    public LocalVideoAdapter(List<LocalLessonDto> data) {
        super(R.layout.item_lesson, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalLessonDto localInfo) {
        // The cover loads through Glide, with a placeholder shown while the image is loading or
        // missing.
        Glide.with(mContext).load(localInfo.getLessonCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, localInfo.getLessonName())
                .setText(R.id.teacher_name, mContext.getString(R.string.teacher_name_2_format, localInfo.getTeacherName()))
                .setText(R.id.video_count, mContext.getString(R.string.video_count_format, localInfo.getLocalVideoInfos().size()));
        // An auth value that is null or 0 shows the unauthorized text on a red background; any
        // other value, such as 1 or 2, shows the authorized text on green.
        helper.setText(R.id.permission_state, localInfo.getAuth() == null || localInfo.getAuth() == 0 ? "未授权" : "已授权")
                .setBackgroundRes(R.id.permission_state, localInfo.getAuth() == null || localInfo.getAuth() == 0 ? R.drawable.shape_rect_round_red_entity
                        : R.drawable.shape_rect_round_green_entity);
    }

}
