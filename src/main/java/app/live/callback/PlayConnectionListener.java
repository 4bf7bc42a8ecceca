/*
 * Logs when the play activity's signal link connects or disconnects. The activity argument is
 * accepted but not kept, so nothing else changes.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

import app.signal.listener.ConnectionListener;
import app.common.Logger;

public class PlayConnectionListener extends ConnectionListener {

    public PlayConnectionListener(LivePlayActivity activity) {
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
