/*
 * Handles a tap in LivePlayActivity's emoji grid by inserting the tapped item's text at the chat
 * input's cursor, then re-rendering the whole input through the activity's createEmojiText.
 */
package app.live.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

public class ChatItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final LivePlayActivity activity;

  public ChatItemClickListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    String content = this.activity.chatMsgET.getText().toString();
    int cursorPos = this.activity.chatMsgET.getSelectionEnd();
    StringBuilder stringBuilder = new StringBuilder(content);
    // The text goes in at the selection end. For example, content "ab" with the cursor at 1 and
    // item text "[x]" gives "a[x]b".
    stringBuilder.insert(cursorPos, this.activity.emojiItems.get(position).second);
    this.activity.chatMsgET.setText(stringBuilder.toString());
    // The second setText replaces the plain string with what createEmojiText returns for that same
    // string.
    this.activity.chatMsgET.setText(
        this.activity.createEmojiText(
        this.activity.chatMsgET.getText().toString()
    ));
    // The cursor is moved to the end of the text, not to just after the inserted item.
    this.activity.chatMsgET.setSelection(
        this.activity.chatMsgET.getText().toString().length()
    );
  }
}
