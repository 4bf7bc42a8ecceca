/*
 * Runs on the UI thread after a room message is sent. It adds the message to the live activity's
 * list and dispatches it for display.
 */
package app.live.chat.rtm;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

import app.common.Logger;

public class GroupSendSuccess implements Runnable {
    public final GroupSendCallback callback;
    public final Void param;

    public GroupSendSuccess(GroupSendCallback callback,
            Void               param)
    {
        this.callback = callback;
        this.param    = param;
    }

    @Override
    public void run() {
        Logger.info("群聊:" + param);

        // 加入界面的消息列表并显示
        MultiFunctionLiveRTMActivity2 activity = (MultiFunctionLiveRTMActivity2) this.callback.activity;
        activity.messages.add(this.callback.message);
        MultiFunctionLiveRTMActivity2.dispatchChatMessage(activity, this.callback.message);
    }
}
