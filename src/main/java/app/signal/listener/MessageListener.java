/*
 * Abstract chat message callbacks; subclasses must handle received messages and errors, and may
 * override the empty sent-message hook.
 */
package app.signal.listener;

import com.brarovia.xtchat.dto.XTMessage;

public abstract class MessageListener {

    /**
     * 收到聊天消息回调
     */
    public abstract void onMessage(XTMessage message);

    public abstract void onError(String errorMessage);

    public void onMessageSent(XTMessage message) {

    }
}
