/*
 * Lists messages, labelling every row as a school or a system message from the single adapter-wide
 * messageType. Each row also shows the formatted creation time, the abbreviated content and the
 * title.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.local.store.DateFormatter;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageInfo, BaseViewHolder> {

    /**
     * 0 labels rows as school messages; any other value labels them as system messages.
     */
    public int messageType = 0;

    public MessageAdapter() {
        super(R.layout.item_message);
    }


    public void setMessageType(int messageType) {
        this.messageType = messageType;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, MessageEntity.MessageInfo item) {
        // ctime is in seconds and is multiplied by 1000 to give milliseconds for the formatter.
        helper.setText(R.id.message_type,messageType == 0 ? R.string.message_type_school : R.string.message_type_system)
        .setText(R.id.message_time, DateFormatter.formatTimestamp(item.getCtime() * 1000))
        .setText(R.id.message_content,item.getAbbreviation()).setText(R.id.message_title,item.getTitle());
    }
}
