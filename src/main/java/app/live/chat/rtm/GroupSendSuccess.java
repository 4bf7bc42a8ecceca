package app.live.chat.rtm;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2$GroupChatHandler;

import app.common.Logger;

/**
 * Runs on the UI thread after a group send succeeded.
 */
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
        MultiFunctionLiveRTMActivity2$GroupChatHandler handler = (MultiFunctionLiveRTMActivity2$GroupChatHandler) this.callback.listener;
        // Only messages the send accepted reach the list and the screen.
        handler.this$0.messageList.add(this.callback.message);
        MultiFunctionLiveRTMActivity2.showMessage(handler.this$0, this.callback.message);
    }
}
