/*
 * Tracks chat-wide mute on the play activity's muted flag: onOpen clears it and onClose sets it,
 * each with a log line.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

import app.signal.listener.LifecycleListener;
import app.common.Logger;

public class PlayMuteListener extends LifecycleListener {
    public final LivePlayActivity activity;

    public PlayMuteListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.muted = false;
        // 全体解除禁言
        Logger.log("解除全体禁言");
    }

    @Override
    public void onClose() {
        activity.muted = true;
        // 全体禁言
        Logger.log("全体禁言");
    }

    @Override
    public void onFinish(String user, long duration) {
        // The end of a per-user mute also sets the shared flag, whichever user is named; the
        // duration is not used.
        activity.muted = true;
        Logger.log("禁言：" + user);
    }
}
