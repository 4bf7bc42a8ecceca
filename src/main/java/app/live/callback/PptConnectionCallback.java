/*
 * Logs when the signalling link connects and disconnects. The activity handed to the constructor
 * is not kept, so nothing on screen changes.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

import app.common.Logger;
import app.signal.listener.ConnectionListener;

public class PptConnectionCallback extends ConnectionListener {
    public PptConnectionCallback(LivePPTActivity activityRef) {
    }

    @Override
    public void onDisconnected() {
        Logger.log("断开连接");
    }

    @Override
    public void onConnected() {
        Logger.log("连接成功");
    }
}
