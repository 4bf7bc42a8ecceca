/*
 * Shows one emoji image per pair by loading the pair's first value through Glide as a path inside
 * the app's packaged assets.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.live.model.StringPair;

import java.util.List;

/**
 * 表情适配器
 */
public class EmojiAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {

    public EmojiAdapter(List<StringPair> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StringPair item) {
        GlideApp.with(mContext)
                .load("file:///android_asset/"+item.first)
                .into(((ImageView) helper.getView(R.id.emoji)));
    }
}
