/*
 * Binds live-course cards with a title, teacher, enrolment button, start time, images and a status
 * badge. The button's text, colour and background depend only on whether auth is 0. Start times
 * are in seconds. A start time in the past shows an absolute date, with the weekday replaced by a
 * today label when it falls on the current day. A future start time shows platform relative text.
 * The badge text, background and left icon are chosen from status 0, 1 or 2, and status 0 is split
 * further by whether the start is within thirty minutes.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LiveAdapter extends BaseQuickAdapter<LiveDto,BaseViewHolder> {
    /**
     * The weekday sits in parentheses in this pattern, and the today substitution in convert
     * depends on that.
     */
    public DateFormat timeFormat;
    public LiveAdapter(List<LiveDto> data) {
        super(R.layout.item_live, data);
        // 时间格式化
        timeFormat = new SimpleDateFormat("yyyy-MM-dd(EEE) HH:mm", Locale.getDefault());
    }

    @Override
    public void convert(BaseViewHolder helper, LiveDto item) {
        // 设置头部Margin
        RecyclerView.LayoutParams lp = null;
        // Every card except the first gets an 18dp top gap. The cast only works when decor_view is
        // the row's root, because its params must be RecyclerView.LayoutParams.
        if (helper.getAdapterPosition() != 0) {
            lp = (RecyclerView.LayoutParams) helper.getView(R.id.decor_view).getLayoutParams();
            lp.topMargin = SizeUtils.dp2px(18);
        } else {
            lp = (RecyclerView.LayoutParams) helper.getView(R.id.decor_view).getLayoutParams();
            lp.topMargin = SizeUtils.dp2px(0);
        }
        helper.itemView.setLayoutParams(lp);
        // This value is boxed, so a null start time throws when it is multiplied below.
        Long startTime = item.getStartTime();
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.teacher_name,item.getTeacherName())
                .setText(R.id.buy_lesson, item.getAuth() == 0? "立即报名" : "已报名")
                .setTextColor(R.id.buy_lesson, item.getAuth() == 0? mContext.getResources().getColor(R.color.text_white): mContext.getResources().getColor(R.color.text_gray))
                .setBackgroundRes(R.id.buy_lesson, item.getAuth() == 0? R.drawable.shape_rect_round_blue_entity: R.drawable.shape_rect_round_15_gray_entity);
        // Seconds are scaled to milliseconds and compared with the current wall clock.
        if (startTime * 1000 < System.currentTimeMillis()) {
            // 当前时间  大于 开播时间
            String formatTime = DateFormatter.format(startTime * 1000, timeFormat);
            if (DateFormatter.isToday(startTime * 1000)) {
                // This cuts out the weekday together with its parentheses, so "(Mon)" is replaced
                // by "(今天)" while the date and time stay.
                String temp = formatTime.substring(formatTime.indexOf("("), formatTime.indexOf(")")+1);
                if (!TextUtils.isEmpty(temp)) {
                    formatTime = formatTime.replace(temp, "(今天)");
                }
            }
            helper.setText(R.id.start_time, formatTime);
        } else {
            // For a future start, DateUtils builds text relative to now, such as a count of hours
            // ahead.
            helper.setText(R.id.start_time, DateUtils.getRelativeTimeSpanString(startTime * 1000));
        }
        GlideApp.with(mContext)
                .load(item.getTeacherPic())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.teacher_head));
        GlideApp.with(mContext)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.lesson_pic));

        // This default keeps the drawable non-null when the status matches none of the three
        // values.
        Drawable wantReadyLive = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
        TextView textView = helper.getView(R.id.mark);
        if (Integer.valueOf(0).equals(item.getStatus())) {//直播预告
            // getTimeInMillis returns epoch milliseconds whatever the calendar's zone, so this is
            // simply the start time minus now.
            long diff = (item.getStartTime() * 1000) - Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTimeInMillis();
            // The "即将开始" badge is used only when the start is 1 to 1,800,000 ms away. For example,
            // a start 10 minutes ahead gives 600000 and takes this branch, while one an hour ahead
            // does not.
            if (diff <= (30 * 60 * 1000) && diff > 0) {
                wantReadyLive = mContext.getResources().getDrawable(R.mipmap.sy_ic19);
                helper.setText(R.id.mark, "即将开始")
                        .setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
            } else {
                wantReadyLive = mContext.getResources().getDrawable(R.mipmap.sy_ic12);
                helper.setText(R.id.mark, "火热报名中")
                        .setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);

            }
        } else if (Integer.valueOf(1).equals(item.getStatus())) {//直播中
            wantReadyLive = mContext.getResources().getDrawable(R.mipmap.zb_ic03);
            helper.setText(R.id.mark, "正在直播")
                    .setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);
        } else if (Integer.valueOf(2).equals(item.getStatus())) {//已结束
            wantReadyLive =  mContext.getResources().getDrawable(R.mipmap.sy_ic12);
            helper.setText(R.id.mark, "火热报名中")
                    .setBackgroundRes(R.id.mark, R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its intrinsic dimensions first.
        wantReadyLive.setBounds(0, 0, wantReadyLive.getIntrinsicWidth(), wantReadyLive.getIntrinsicHeight());
        textView.setCompoundDrawables(wantReadyLive, null, null, null);
    }
}
