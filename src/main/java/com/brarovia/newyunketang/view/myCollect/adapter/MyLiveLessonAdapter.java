/*
 * Binds live lessons into item_live_lesson rows. For each row, convert works out from status
 * whether the lesson is living and builds a time text. While liveMode is off, both the time and
 * the state view are invisible. While it is on, exactly one of them shows: the state for a living
 * lesson, and the time otherwise. setLiveMode rebinds every row so a change shows at once.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Collected or recently studied live lessons. In live mode a lesson shows its start time, or
 * its live state while status is 1, or "已结束" for status 2.
 */
public class MyLiveLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    /**
     * Month and day with 24-hour time in the device locale; one formatter is shared by every row.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    /**
     * Off by default, which keeps both the time and the live state hidden in every row.
     */
    public boolean liveMode = false;

    public MyLiveLessonAdapter(List<CollectEntity.CollectLessonInfo> data) {
        super(R.layout.item_live_lesson, data);
    }

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, CollectEntity.CollectLessonInfo item) {
        // A null status counts as neither living nor ended.
        boolean living = item.getStatus() != null && 1 == item.getStatus();
        // For status 2 the fixed ended text is used and the start time is not formatted; any other
        // status, null included, gets the formatted start time.
        String time = item.getStatus() != null && 2 == item.getStatus() ? "已结束"
                : mContext.getString(R.string.start_play_format, DateFormatter.format(item.getStartTime() * 1000L, dateFormat));
        holder.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.lesson_time, time)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.lesson_time, liveMode && !living)
                .setVisible(R.id.state, liveMode && living)
                .setVisible(R.id.vip, item.getIs_vip_free() != null && 1 == item.getIs_vip_free())
                .setGone(R.id.price_tag, false)
                .setGone(R.id.price, false);
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
