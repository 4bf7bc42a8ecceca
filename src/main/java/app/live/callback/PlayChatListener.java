/*
 * Appends each incoming chat message to the play activity's list, tells the adapter about one
 * inserted row at the end, then scrolls there. Errors become short toasts.
 */
package app.live.callback;

import android.widget.Toast;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;
import com.brarovia.xtchat.dto.XTMessage;

import app.signal.listener.MessageListener;

public class PlayChatListener extends MessageListener {
    public final LivePlayActivity activity;

    public PlayChatListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(XTMessage message) {
        activity.chatMessages.add(message);
        // Adding first keeps size()-1 equal to the new row; 3 messages after the add gives
        // position 2.
        activity.chatMessageAdapter.notifyItemInserted(activity.chatMessages.size() - 1);
        activity.chatRecycler.scrollToPosition(activity.chatMessages.size() - 1);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
