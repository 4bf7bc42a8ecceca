/*
 * Runs on the UI thread once a private message is sent. It adds the message to the live activity's
 * list, dispatches it for display, then logs the result.
 */
package app.live.chat.rtm;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

import app.common.Logger;

public class PrivateSendSuccess implements Runnable {
    public final PrivateSendCallback callback;
    public final Void param;

    public PrivateSendSuccess(PrivateSendCallback callback,
                              Void                param) {
        this.callback = callback;
        this.param    = param;
    }

    @Override
    public void run() {
        // 加入界面的消息列表并显示
        MultiFunctionLiveRTMActivity2 activity = (MultiFunctionLiveRTMActivity2) this.callback.activity;
        activity.messages.add(this.callback.message);
        MultiFunctionLiveRTMActivity2.dispatchChatMessage(activity, this.callback.message);

        Logger.info("私聊成功:" + param);
    }
}
