/*
 * Binds recorded-lesson entries to a vertical card showing the view count, the membership-free
 * badge, the title, the price and the cover. The view count is hidden when absent and abbreviated
 * once it reaches ten thousand. A price of zero switches both the label and its background to the
 * free style.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;


import java.util.List;

public class VIPRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    public VIPRecordLessonAdapter(List<MyLessonInfo> recordLessons) {
        super(R.layout.item_record_lesson_vertical, recordLessons);
    }

    @Override
    public void convert(BaseViewHolder helper, MyLessonInfo item) {

        // A null learn count hides the viewer label instead of showing zero.
        if (null != item.getLearn()){
            helper.setVisible(R.id.viewer_count,true)
                    .setText(R.id.viewer_count,item.getLearn() >= 10000 ? mContext.getString(R.string.many_view_count_format,item.getLearn() / 10000F) : mContext.getString(R.string.view_count_format,item.getLearn()));
        }else{
            helper.setVisible(R.id.viewer_count,false);
        }
        // The badge appears only when is_vip_free is exactly 1.
        helper.setVisible(R.id.vip,1 == item.getIs_vip_free())
                .setText(R.id.lesson_name,item.getVideo_title());
        // Only an exact zero price counts as free; any other value uses the price format and the
        // dark background.
        if (item.getV_price() == 0F){
            helper.setText(R.id.price,mContext.getString(R.string.free))
                  .setBackgroundRes(R.id.price,R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(R.id.price,mContext.getString(R.string.price_format,item.getV_price()))
                    .setBackgroundRes(R.id.price,R.drawable.shape_rect_round_black_50_entity);
        }
        // The placeholder shows until the cover loads.
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));

    }


}
