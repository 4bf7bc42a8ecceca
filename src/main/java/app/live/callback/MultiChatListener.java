/*
 * Forwards chat events from the messaging layer to the multi-function live screen: errors appear
 * as a short toast, and each received or locally sent message is added to the activity's chat list
 * and then handed to the activity.
 */
package app.live.callback;

import android.widget.Toast;

import app.signal.listener.MessageListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.xtchat.dto.XTMessage;

public class MultiChatListener extends MessageListener {
    public final MultiFunctionLiveActivity activity;

    public MultiChatListener(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(XTMessage message) {
        // The message is appended before onChatMessage runs, so the activity already sees it in
        // chatMessages.
        activity.chatMessages.add(message);
        activity.onChatMessage(message);
    }

    @Override
    public void onMessageSent(XTMessage message) {
        // A sent message takes the same path as a received one, so the user's own messages show up
        // in the same list.
        activity.chatMessages.add(message);
        activity.onChatMessage(message);
    }
}
