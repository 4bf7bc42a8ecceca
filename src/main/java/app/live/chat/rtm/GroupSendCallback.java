/*
 * Receives the result of a room chat send and moves the handling onto the activity's UI thread. A
 * failure is logged with its error description. A success runs GroupSendSuccess, which reads this
 * callback's activity and message to show the sent text.
 */
package app.live.chat.rtm;

import android.app.Activity;

import com.brarovia.xtchat.dto.XTMessage;

import app.common.Logger;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class GroupSendCallback implements ResultCallback<Void> {
    public final Activity activity;
    public final ChatMessenger.GroupChatListener listener;
    public final XTMessage message;

    /**
     * The messenger argument is not kept. Only the activity, the listener and the message are
     * stored.
     */
    public GroupSendCallback(ChatMessenger    messenger,
                        Activity               activity,
                        ChatMessenger.GroupChatListener listener,
                        XTMessage              message)
    {
        this.activity = activity;
        this.listener = listener;
        this.message  = message;
    }

    @Override
    public void onFailure(final ErrorInfo errorInfo) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info("群聊error:" + errorInfo.getErrorDescription());
            }
        });
    }

    @Override
    public void onSuccess(Void param) {
        this.activity.runOnUiThread(new GroupSendSuccess(this, param));
    }
}
