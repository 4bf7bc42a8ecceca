/*
 * Tracks the chat-wide mute state on the PPT activity: onOpen clears isMuted, while onClose and
 * the per-user onFinish both set it, each with a log line.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

import app.signal.listener.LifecycleListener;
import app.common.Logger;

public class PPTMuteListener extends LifecycleListener {

    public final LivePPTActivity activity;

    public PPTMuteListener(LivePPTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.isMuted = false;
        // 全体解除禁言
        Logger.log("解除全体禁言");
    }

    @Override
    public void onClose() {
        activity.isMuted = true;
        // 全体禁言
        Logger.log("全体禁言");
    }

    @Override
    public void onFinish(String user, long duration) {
        // This sets the shared flag no matter which user is named, and the duration is not used.
        activity.isMuted = true;
        Logger.log("禁言：" + user);
    }
}
