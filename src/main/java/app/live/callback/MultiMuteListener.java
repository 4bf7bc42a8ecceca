/*
 * Maps mute events from the signalling layer onto the multi-function live screen's chat input.
 * onOpen and onProgress lift the ban, and onClose and onFinish apply it. Each handler first writes
 * speechBanned and then calls setChatInputState, which receives that flag and a hint text.
 */
package app.live.callback;

import app.common.Logger;
import app.signal.listener.LifecycleListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public class MultiMuteListener extends LifecycleListener {
    public final MultiFunctionLiveActivity activity;

    public MultiMuteListener(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.speechBanned = false;
        Logger.log("解除全体禁言");
        // The hint is empty when speech is allowed, and setChatInputState gets the flag that was
        // just cleared.
        MultiFunctionLiveActivity.setChatInputState(activity, activity.speechBanned, "");
    }

    @Override
    public void onClose() {
        activity.speechBanned = true;
        Logger.log("全体禁言");
        MultiFunctionLiveActivity.setChatInputState(activity, activity.speechBanned, "全局禁言中...");
    }

    @Override
    public void onProgress(String teacherName, long incrementSec) {
        activity.speechBanned = false;
        Logger.log("解除禁言：" + teacherName);
        MultiFunctionLiveActivity.setChatInputState(activity, activity.speechBanned, "");
    }

    @Override
    public void onFinish(String teacherName, long incrementSec) {
        activity.speechBanned = true;
        Logger.log("禁言：" + teacherName);
        // A ban on this user gets its own hint, different from the room-wide "全局禁言中..." hint.
        MultiFunctionLiveActivity.setChatInputState(activity, activity.speechBanned, "您已被禁言");
    }
}
