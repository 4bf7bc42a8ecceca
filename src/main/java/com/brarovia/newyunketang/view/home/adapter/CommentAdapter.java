/*
 * Binds each comment to an item_commen row. It loads the avatar cropped to a circle, sets the star
 * rating from the score, and shows the nickname, a yyyy-MM-dd date, the content, and a reply block
 * only when a reply exists.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.local.store.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends BaseQuickAdapter<LessonCommentEntity.CommentScoreInfo.CommentInfo,BaseViewHolder> {

    /**
     * A single formatter in the device's default locale serves every row this adapter binds.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public CommentAdapter(List<LessonCommentEntity.CommentScoreInfo.CommentInfo> data) {
        super(R.layout.item_commen,data);
    }

    @Override
    public void convert(BaseViewHolder helper, LessonCommentEntity.CommentScoreInfo.CommentInfo item) {
        GlideApp.with(mContext)
                .load(item.getFace())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.user_head));

        ((RatingStarView)helper.getView(R.id.rating)).setRating(item.getScore());

        helper.setText(R.id.user_name,item.getNickname())
                .setText(R.id.time, DateFormatter.format(item.getCtime() * 1000L, dateFormat))
                .setText(R.id.comment_content,item.getContent());

        // A null or empty reply hides the container. The visibility is set in both branches, so a
        // recycled row never shows an earlier row's reply.
        if(TextUtils.isEmpty(item.getRespond())){
            helper.setGone(R.id.reply_container,false);
        }else{
            helper.setGone(R.id.reply_container,true).setText(R.id.reply_content,item.getRespond());
        }
    }
}
