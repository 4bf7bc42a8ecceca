/*
 * Binds each ClassLessonInfo to an item_class_lesson row. Title, lesson count and teacher text
 * come from format strings, a VIP badge shows on a flag, the price is styled by whether it is
 * zero, and Glide loads the cover with a placeholder.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;


import java.util.List;

public class ClassLessonAdapter extends BaseQuickAdapter<ClassLessonInfo,BaseViewHolder> {

    public ClassLessonAdapter(List<ClassLessonInfo> data) {
        super(R.layout.item_class_lesson,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassLessonInfo item) {
        // The VIP badge shows only when getIs_vip_free() equals 1; any other value hides it.
        helper.setText(R.id.lesson_name,item.getVideo_title())
                .setText(R.id.lesson_count,mContext.getString(R.string.contain_class_lesson_count_format,item.getCourseNum()))
                .setText(R.id.teacher,mContext.getString(R.string.teacher_name_2_format,item.getTeacherName()))
                .setVisible(R.id.teacher,true).setVisible(R.id.vip, 1==item.getIs_vip_free());
        TextView tvPrice = (TextView)helper.getView(R.id.price);

        // A price of 0 shows the free label in green at 13sp with the price tag hidden. Any other
        // price, e.g. 25, shows "25" in pink at 16sp with the tag shown. Both branches set text,
        // colour, size and tag, so a recycled row never keeps the other branch's styling.
        if(item.getV_price()==0){
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag,false)
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
            tvPrice.setTextSize(13);
        }else{
            helper.setText(R.id.price, String.valueOf(item.getV_price()))
                    .setGone(R.id.price_tag,true)
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_pink));
            tvPrice.setTextSize(16);
        }
        GlideApp.with(mContext)
                .load(item.getCover())
                .placeholder(R.mipmap.img_avatar05)
                .into((ImageView)helper.getView(R.id.cover));
    }
}
