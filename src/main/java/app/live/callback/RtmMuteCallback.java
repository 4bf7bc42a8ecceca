/*
 * Maps mute events onto the RTM live activity's chatReady flag and pushes the flag with a notice
 * text to its chat fragments. onFinish and onClose set chatReady to true and send a non-empty
 * notice. onProgress and onOpen set it to false and send an empty text.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

import app.common.Logger;
import app.signal.listener.LifecycleListener;

public class RtmMuteCallback extends LifecycleListener {
    public final MultiFunctionLiveRTMActivity activity;

    public RtmMuteCallback(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onProgress(String currentTag, long count) {
        // The field is written first and then passed to notifyChatFragments, so the fragments and
        // the activity always agree on the value.
        activity.chatReady = false;
        Logger.log("解除禁言：" + currentTag);
        MultiFunctionLiveRTMActivity.notifyChatFragments(activity, activity.chatReady, "");
    }

    @Override
    public void onFinish(String currentTag, long count) {
        activity.chatReady = true;
        Logger.log("禁言：" + currentTag);
        MultiFunctionLiveRTMActivity.notifyChatFragments(activity, activity.chatReady, "您已被禁言");
    }

    @Override
    public void onClose() {
        activity.chatReady = true;
        Logger.log("全体禁言");
        MultiFunctionLiveRTMActivity.notifyChatFragments(activity, activity.chatReady, "全局禁言中...");
    }

    @Override
    public void onOpen() {
        activity.chatReady = false;
        Logger.log("解除全体禁言");
        MultiFunctionLiveRTMActivity.notifyChatFragments(activity, activity.chatReady, "");
    }
}
