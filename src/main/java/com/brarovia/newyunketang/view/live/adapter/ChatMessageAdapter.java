/*
 * Binds chat messages into two row layouts, one for sent and one for received messages. For each
 * row, convert copies the message text into a spannable builder, lays an asset image over every
 * emoji tag it finds, and then sets the nickname, avatar, teacher-logo visibility and time label.
 * The time label compares each message with the item above it in the shared data list, so the list
 * has to be in time order for the one-minute gap rule to hold.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.xtchat.dto.XTMessage;


import app.common.Logger;
import app.live.model.StringPair;
import app.local.store.DateFormatter;

import d.v.AppHelper;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息适配器
 */
public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<XTMessage, BaseViewHolder> {
    public DateFormat timeFormat;
    public ArrayList<StringPair> emojiList;

    /**
     * The emoji list is kept by reference: in each pair, first is an asset path and second is the
     * tag text searched for in messages.
     */
    public ChatMessageAdapter(ArrayList<StringPair> emojiList, List<XTMessage> data) {
        super(data);
        this.emojiList=emojiList;
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // View types are keyed by the direction enum ordinals, so each message's item type has to
        // equal one of these two values to find a layout.
        addItemType(XTMessage.Direct.SEND.ordinal(), R.layout.item_chat_send_pop);
        addItemType(XTMessage.Direct.RECEIVE.ordinal(), R.layout.item_chat_receive_pop);
    }

    @Override
    public void convert(BaseViewHolder helper, XTMessage item) {
        String nickName = item.getNickName();
        String message = item.getMessage();
        String logo = item.getFaceUrl();
        // The teacher logo shows unless the send field starts with "s"; a null send field throws
        // here, outside the try block.
        boolean isVisible = !item.getSend().startsWith("s");


        //设置表情
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Any failure in this block, such as a missing asset, is only printed, and the row shows
        // the builder with whatever text and spans were added up to that point.
        try {
            // The raw text goes in first, so each index found in the message is also the matching
            // position in the builder.
            builder.append(message);
            for (int e = 0; e < emojiList.size(); e++) {
                StringPair emoji = emojiList.get(e);
                String emojiTag = emoji.second;//[\u53d1\u6012]
                // Each returned index is taken as the start of one occurrence of the tag.
                List<Integer> indexs = AppHelper.findAllIndexes(message, emojiTag);
                for (int k = 0; k < indexs.size(); k++) {
                    Integer index = indexs.get(k);
                    Bitmap bitmap;
                    try (InputStream in = mContext.getAssets().open(emoji.first)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                    // The span covers exactly the tag's length; for example, a four-character tag
                    // at index 5 covers positions 5 to 9, so the image is drawn in place of those
                    // characters.
                    builder.setSpan(imageSpan, index, index + emojiTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.message_content, builder)
                .setText(R.id.message_name, nickName)
                .setVisible(R.id.teacher_logo, isVisible);
        GlideApp.with(mContext).load(logo).placeholder(R.mipmap.techeric_02).circleCrop().into((ImageView) helper.getView(R.id.message_head));
        Logger.log("chatTime:" + item.getTime());
        // The first row always shows its time, because setGone with true makes the view visible.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.message_time, DateFormatter.format(item.getTime() * 1000L, timeFormat))
                    .setGone(R.id.message_time, true);
        } else {
            // This is the gap in milliseconds from the message above. For example, times of 1000
            // and 1090 seconds give 90000, which is over 60000, so the label shows; a gap of 30
            // seconds gives 30000, so it is hidden.
            long tempTime = item.getTime() * 1000L - mData.get(helper.getAdapterPosition() - 1).getTime() * 1000L;
            // The decision is written back onto the message object as well as applied to the view.
            item.setShowTime(tempTime > 60000);
            if (tempTime > 60000){
                helper.setGone(R.id.message_time, true);
            }else {
                helper.setGone(R.id.message_time, false);
            }
            helper.setText(R.id.message_time, DateFormatter.format(item.getTime() * 1000L, timeFormat));

        }
    }
}
