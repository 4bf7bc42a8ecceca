/*
 * Inserts the tapped emoji's code string into the chat input at the cursor, then renders the whole
 * text again through the fragment's buildEmojiText.
 */
package app.live.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;

public class EmojiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LiveChatFragment fragment;

    public EmojiItemClickListener(LiveChatFragment liveChatFragment) {
        this.fragment = liveChatFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String originStr = fragment.chatMsgET.getText().toString();
        // The insertion point is the selection end: text "ab" with the cursor after "a" and a code
        // "[e]" gives "a[e]b".
        int pos = fragment.chatMsgET.getSelectionEnd();
        StringBuilder stringBuilder = new StringBuilder(originStr);
        stringBuilder.insert(pos, fragment.emojiList.get(position).second);
        fragment.chatMsgET.setText(stringBuilder.toString());
        // The plain merged text is set first, so buildEmojiText receives the string that already
        // contains the inserted code.
        fragment.chatMsgET.setText(fragment.buildEmojiText(fragment.chatMsgET.getText()
                .toString()));
        // The cursor moves to the very end of the text, not just past the inserted code.
        fragment.chatMsgET.setSelection(fragment.chatMsgET.getText().toString().length());
    }
}
