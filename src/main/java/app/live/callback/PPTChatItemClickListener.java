/*
 * Inserts the tapped emoji's text code into the PPT activity's chat box at the cursor, then runs
 * the whole text through buildEmojiText and moves the cursor to the end.
 */
package app.live.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

public class PPTChatItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LivePPTActivity activity;

    public PPTChatItemClickListener(LivePPTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String content = activity.chatMsgET.getText().toString();
        // The code is inserted at the selection end; for text "ab" with the cursor at 1 and code
        // "[x]", the builder yields "a[x]b".
        int start = activity.chatMsgET.getSelectionEnd();

        StringBuilder sb = new StringBuilder(content);
        sb.insert(start, activity.emojiList.get(position).second);//在光标位置插入表情文字
        activity.chatMsgET.setText(sb.toString());

        // The second setText replaces the plain inserted text with whatever buildEmojiText makes
        // of it.
        activity.chatMsgET.setText(activity.buildEmojiText(activity.chatMsgET.getText().toString()));
        activity.chatMsgET.setSelection(activity.chatMsgET.getText().toString().length());//将光标移至文字末尾
    }
}
