/*
 * Receives the result of a private message to the teacher and handles it on the activity's UI
 * thread. A failure logs the error with the messenger's current teacherId and passes a fixed
 * teacher-offline text to the listener. A success runs PrivateSendSuccess, which shows the
 * message.
 */
package app.live.chat.rtm;

import android.app.Activity;

import com.brarovia.xtchat.dto.XTMessage;

import app.common.Logger;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class PrivateSendCallback implements ResultCallback<Void> {
    public final ChatMessenger messenger;
    public final Activity activity;
    public final ChatMessenger.PrivateChatListener listener;
    public final XTMessage message;

    public PrivateSendCallback(ChatMessenger           messenger,
                        Activity                activity,
                        ChatMessenger.PrivateChatListener listener,
                        XTMessage               message)
    {
        this.messenger = messenger;
        this.activity  = activity;
        this.listener  = listener;
        this.message   = message;
    }

    @Override
    public void onFailure(final ErrorInfo errorInfo) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.error("私聊error:" + errorInfo + "teacherId:" + messenger.teacherId);
                // 老师不在线
                listener.onSendError(message, "老师不在线");
            }
        });
    }

    @Override
    public void onSuccess(Void param) {
        this.activity.runOnUiThread(new PrivateSendSuccess(this, param));
    }
}
