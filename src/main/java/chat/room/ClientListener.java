/*
 * Receives client-level RTM events for one ChatManager: connection state changes are only logged,
 * token expiry is ignored, and peer-to-peer messages are posted to the activity's UI thread and
 * fed into the same dispatchMessage path as channel messages, with the timestamp converted from
 * milliseconds to seconds.
 */
package chat.room;

import android.app.Activity;
import android.util.Log;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * 处理Client的事件回调
 */
public class ClientListener implements RtmClientListener {
    public final ChatManager chatManager;
    public final Activity activity;

    public ClientListener(ChatManager chatManager, Activity activity) {
        this.chatManager = chatManager;
        this.activity = activity;
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {  //连接状态改变
        // Only logs the numeric state and reason; no manager state changes here.
        Log.d(ChatManager.getTag(), "Connection state changes to " + state + " reason: " + reason);
    }

    @Override
    public void onTokenExpired() {  //用户的token过期
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, final String peerId) { //收到点对点消息
        // Peer messages are handled exactly like channel messages, so private text arrives through
        // handleMessage's type branches.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = rtmMessage.getText();
                long timeStamp = rtmMessage.getServerReceivedTs() / 1000;
                ChatManager.dispatchMessage(chatManager, content, timeStamp);
            }
        });
    }
}
