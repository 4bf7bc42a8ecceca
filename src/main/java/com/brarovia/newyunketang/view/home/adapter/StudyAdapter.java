/*
 * Reuses the vertical lesson card for watched-lesson items. It fills only the title and cover and
 * hides the card's viewer count, VIP badge and price. The cover loads through the GlideApp entry
 * point, with a placeholder shown meanwhile.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Watched lessons of StudyActivity: cover and title.
 */
public class StudyAdapter extends BaseQuickAdapter<LocalVideoAuthEntity.LocalVideoAuthInfo, BaseViewHolder> {

    public StudyAdapter(List<LocalVideoAuthEntity.LocalVideoAuthInfo> data) {
        super(R.layout.item_record_lesson_vertical, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalVideoAuthEntity.LocalVideoAuthInfo item) {
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setVisible(R.id.viewer_count, false)
                .setVisible(R.id.vip, false)
                .setVisible(R.id.price, false);
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
    }
}
