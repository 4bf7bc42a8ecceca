/*
 * Keeps the PPT live screen's statusFlag in step with mute events: onClose and onFinish set it to
 * true, and onOpen and onProgress set it to false. This listener only sets the flag and logs the
 * change. Any chat-input update has to come from code that reads statusFlag.
 */
package app.live.callback;

import app.common.Logger;
import app.signal.listener.LifecycleListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

public class PptMuteListener extends LifecycleListener {
    public final LivePPTActivity2 activity;

    public PptMuteListener(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.statusFlag = false;
        Logger.log("解除全体禁言");
    }

    @Override
    public void onClose() {
        activity.statusFlag = true;
        Logger.log("全体禁言");
    }

    @Override
    public void onProgress(String teacherName, long incrementSec) {
        // teacherName appears only in the log text.
        activity.statusFlag = false;
        Logger.log("解除禁言：" + teacherName);
    }

    @Override
    public void onFinish(String teacherName, long incrementSec) {
        activity.statusFlag = true;
        Logger.log("禁言：" + teacherName);
    }
}
