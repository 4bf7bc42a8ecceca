/*
 * Binds one live lesson per row: a title led by a small rounded badge prefix chosen by lesson
 * type, the teacher, a start time or an ended label by status, a VIP mark, a free or paid price,
 * and a cover loaded with Glide. The text size, corner radius and date format are built once in
 * the constructor and reused for every row.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.widget.refresh.RoundBackgroundSpan;
import app.local.store.DateFormatter;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveLessonAdapter extends BaseQuickAdapter<LiveDto, BaseViewHolder> {

  public final int textSize;
  public final int cornerRadius;
  public final DateFormat dateFormat;

  public LiveLessonAdapter(List<LiveDto> data) {
    super(R.layout.item_live_lesson, data);
    // Both values are converted to pixels once here, because AbsoluteSizeSpan(int) takes its size
    // in pixels.
    textSize = SizeUtils.sp2px(10);
    cornerRadius = SizeUtils.dp2px(5);
    // One formatter is shared by all rows. SimpleDateFormat is not thread-safe, and here it is
    // used only while binding rows.
    dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

  }

  @Override
  public void convert(BaseViewHolder helper, LiveDto item) {
    String prefix;
    // Lesson type 0 gets the first label and any other value gets the second. The prefix is joined
    // to the title without a space.
    if (item.getLesson_type().intValue() == 0) {
      prefix = "系列课";
    } else {
      prefix = "公开课";
    }
    // Both spans cover only [0, prefix.length()). For a three-character prefix and the title Java,
    // characters 0 to 2 get the small size and the badge, while Java keeps the view's own style.
    CharSequence name = new SpannableString(prefix + item.getVideo_title());
    ((Spannable)name).setSpan(new AbsoluteSizeSpan(textSize), 0,prefix.length()
            ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ((Spannable)name).setSpan(new RoundBackgroundSpan(mContext.getResources().
                    getColor(R.color.pink_light), mContext.getResources().getColor(R.color.text_pink_dark), 0, cornerRadius), 0,
            prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    // The start time is in seconds. Casting to long before multiplying by 1000 keeps values like
    // 1,700,000,000 from overflowing int.
    long time = ((long) item.getStartTime()) * 1000;
    // Integer.valueOf(2).equals(...) is false for a null status, so null is treated as not ended
    // and gets the formatted start time.
    String status = Integer.valueOf(2).equals(item.getStatus()) ? "已结束" :
            mContext.getString(R.string.start_play_format, DateFormatter.format(time, dateFormat));

    // Status 1 hides the time line and shows the state badge; every other status, null included,
    // does the reverse.
    helper.setText(R.id.lesson_name, name)
            .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
            .setText(R.id.lesson_time, status)
            .setVisible(R.id.lesson_time, !Integer.valueOf(1).equals(item.getStatus()))
            .setVisible(R.id.state, Integer.valueOf(1).equals(item.getStatus()))
            .setVisible(R.id.vip, 1 == item.getIs_vip_free().intValue());

    TextView price = (TextView) helper.getView(R.id.price);
    // The price is compared with exactly 0. A zero price shows the free label in green at 13sp
    // with the price tag hidden, and any other value shows the number at 16sp with the tag.
    if (item.getV_price() == 0f) {
      helper.setText(R.id.price, mContext.getString(R.string.free))
              .setGone(R.id.price_tag, false)
              .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
      price.setTextSize(13);
    } else {
      helper.setText(R.id.price, String.valueOf(item.getV_price()))
              .setGone(R.id.price_tag, true)
              .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_pink));
      price.setTextSize(16);
    }

    ImageView cover = (ImageView) helper.getView(R.id.cover);
    GlideApp.with(mContext).load(item.getCover())
            .placeholder(R.mipmap.img_avatar05).into(cover);
  }
}
