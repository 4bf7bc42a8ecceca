/*
 * Binds each RecordLessonInfo to an item_discover_lesson card. Glide loads the cover as a bitmap
 * through a shared rounded-corner transform. The title, learner count and teacher come from the
 * item, and a price badge shows either the free label or the formatted price.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;


import com.bumptech.glide.request.RequestOptions;
import app.common.RoundedCornerTransform;

import java.util.List;

public class DiscoverAdapter extends BaseQuickAdapter<RecordLessonInfo,BaseViewHolder> {

    public DiscoverAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_discover_lesson,data);
    }

    /**
     * One transform instance is built per adapter and reused for every cover, rather than one per
     * bind.
     */
    public RoundedCornerTransform coverTransform = new RoundedCornerTransform(5,true,158,114);

    @Override
    public void convert(BaseViewHolder helper, RecordLessonInfo item) {
        // The cover is loaded as a bitmap so that bitmapTransform applies. The same image serves
        // as placeholder and error image, so a missing or failed cover looks the same as one still
        // loading.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(coverTransform))
                .error(R.mipmap.img_avatar05)
                .placeholder(R.mipmap.img_avatar05)
                .load(item.getCover())
                .into((ImageView)helper.getView(R.id.cover));
        helper.setText(R.id.lesson_name,item.getVideo_title())
                .setText(R.id.study_count, mContext.getString(R.string.study_count_format,item.getLearn()))
                .setText(R.id.teacher,item.getTeacherName());
        // A price of 0 shows the free label on the green background. Any other value goes through
        // price_format on the black_50 background; both branches set text and background, which
        // resets recycled rows.
        if(item.getV_price() == 0){
            helper.setText(R.id.price,mContext.getString(R.string.free)).setBackgroundRes(R.id.price,R.drawable.shape_rect_round_green_entity);
        }else{
            helper.setText(R.id.price,mContext.getString(R.string.price_format,item.getV_price())).setBackgroundRes(R.id.price,R.drawable.shape_rect_round_black_50_entity);
        }
    }
}
