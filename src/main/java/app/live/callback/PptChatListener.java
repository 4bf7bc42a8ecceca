/*
 * Forwards chat events to the PPT live screen. Errors appear as a short toast. Each received or
 * sent message is appended to the activity's chatMessages and then passed to dispatchMessage.
 */
package app.live.callback;

import android.widget.Toast;

import app.signal.listener.MessageListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.xtchat.dto.XTMessage;

public class PptChatListener extends MessageListener {
    public final LivePPTActivity2 activity;

    public PptChatListener(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(XTMessage message) {
        // The message is appended before dispatch, so dispatchMessage can already find it in the
        // list.
        activity.chatMessages.add(message);
        activity.dispatchMessage(message);
    }

    @Override
    public void onMessageSent(XTMessage message) {
        // The user's own sent messages go through the same path as incoming ones.
        activity.chatMessages.add(message);
        activity.dispatchMessage(message);
    }
}
