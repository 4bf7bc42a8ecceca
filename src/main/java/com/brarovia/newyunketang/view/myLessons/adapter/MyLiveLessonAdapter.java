/*
 * Binds live lessons into rows whose title starts with a small rounded-background tag naming the
 * course kind. After the title comes either a start time or an ended label, chosen from the lesson
 * status, along with teacher, vip badge, live state marker and cover.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import com.bumptech.glide.Glide;

import app.local.store.DateFormatter;
import app.widget.refresh.RoundBackgroundSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyLiveLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    /**
     * Tag text size and corner radius are converted once from sp and dp into pixels for the
     * current display.
     */
    public final int textSize = SizeUtils.sp2px(10.0F);
    public final int radius = SizeUtils.dp2px(5.0F);
    /**
     * Start-time pattern, built once per adapter with the default locale.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public MyLiveLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_live_lesson, data);
    }

    /**
     * Set by the collection and study-record lists, which show live lessons in this adapter.
     */
    public boolean liveMode;

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public void convert(BaseViewHolder holder, MyLessonInfo item) {

        String tag = "公开课";
        // Lesson type 0 selects the series tag; any other value keeps the public-class tag.
        if (item.getLesson_type() == 0) {
            tag = "系列课";
        }
        String cs = tag + item.getVideo_title();
        SpannableString ss = new SpannableString(cs);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize);
        // Both spans cover only the tag's characters, from 0 up to its length. With a
        // three-character tag, only indices 0 to 2 are resized and given the rounded background,
        // and the title keeps the view's own style.
        ss.setSpan(span, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RoundBackgroundSpan bgSpan = new RoundBackgroundSpan(mContext.getResources().getColor(R.color.pink_light),
                mContext.getResources().getColor(R.color.text_pink_dark), 0, radius);
        ss.setSpan(bgSpan, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Start time is in seconds and is scaled to milliseconds before formatting.
        long tm = item.getStartTime() * 1000L;

        // Status 2 shows the ended text instead of a start time. Comparing through Integer.valueOf
        // keeps a null status from throwing and treats it like any status other than 2.
        String tmStr = Integer.valueOf(2).equals(item.getStatus()) ? "已结束" : mContext.getString(R.string.start_play_format, DateFormatter.format(tm, dateFormat));
        holder.setText(R.id.lesson_name, ss)
                .setText(R.id.lesson_time, tmStr)
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.lesson_time, !Integer.valueOf(1).equals(item.getStatus()))
                .setVisible(R.id.vip, 1 == item.getIs_vip_free())
                .setGone(R.id.price_container, false)
                .setVisible(R.id.state, item.getStatus() != null && 1 == item.getStatus());
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
    }
}
