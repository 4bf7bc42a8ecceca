/*
 * Binds the numbered programme rows of a live course. The switch on status sets the text colours,
 * state label, state background and live icon: 0 is not started, 1 is live, and 2 is ended, where
 * a replay flag of 1 gives a green "可回放" style. After the switch, every row gets a 1-based number,
 * its title and a formatted start time that shows "(今天)" in place of the weekday for sessions on
 * the current day.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveProgramAdapter extends BaseQuickAdapter<LiveVideosEntity.LiveVideoInfo,BaseViewHolder> {
    /**
     * The weekday is wrapped in parentheses so that convert can find it and replace it.
     */
    public DateFormat timeFormat;
    public LiveProgramAdapter(List<LiveVideosEntity.LiveVideoInfo> data) {
        super(R.layout.item_live_program, data);
        // 时间格式化
        timeFormat = new SimpleDateFormat("yyyy-MM-dd(EEE) HH:mm", Locale.getDefault());
    }

    @Override
    public void convert(BaseViewHolder holder, LiveVideosEntity.LiveVideoInfo item) {
        int status = item.getStatus();
        // A status outside 0 to 2 matches no case, so the recycled row keeps the colours and label
        // from whatever it showed last.
        switch (status) {
            case 0://未开始
                holder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                        .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                        .setText(R.id.play_state, "未开始")
                        .setGone(R.id.play_state_icon, false);
                break;
            case 1://直播中
                // A live row turns every text green, drops the label background and shows the
                // playing icon.
                holder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                        .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                        .setBackgroundColor(R.id.play_state, Color.TRANSPARENT)
                        .setText(R.id.play_state, "正在直播")
                        .setGone(R.id.play_state_icon, true);
                break;
            case 2://已结束
                String text = "";
                // Only a replay value of 1 counts as replayable; any other value takes the plain
                // ended style.
                if (item.getReplay() == 1) {//可回放
                    holder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                            .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg);
                    text = "可回放";
                } else {
                    holder.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                            .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                            .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg);
                    text = "已结束";
                }
                // Both ended variants share this label assignment and hide the playing icon.
                holder.setText(R.id.play_state, text)
                        .setGone(R.id.play_state_icon, false);
                break;
        }
        // The addition runs left to right before the string is joined, so position 0 becomes 1 and
        // then "1.".
        holder.setText(R.id.number, holder.getAdapterPosition() + 1  + ".")
                .setText(R.id.program_name, item.getTitle());
        // The 1000L forces long arithmetic, so a start time in seconds does not overflow when it
        // is scaled to milliseconds.
        String formatTime = DateFormatter.format(item.getStart_time() * 1000L, timeFormat);
        if (DateFormatter.isToday(item.getStart_time() * 1000L)) {
            // The pattern always outputs both parentheses, so both indexOf calls find them and the
            // substring includes the closing one through the +1.
            String temp = formatTime.substring(formatTime.indexOf("("), formatTime.indexOf(")")+1);
            if (!TextUtils.isEmpty(temp)) {
                formatTime = formatTime.replace(temp, "(今天)");
            }
        }
        holder.setText(R.id.play_time, formatTime);
    }

}
