/*
 * Runs once the RTM channel is joined and then starts two independent requests: one for the
 * channel attributes of the course channel, and one for the current member list. Each is handled
 * by its own callback with the shared manager and activity; a join failure is ignored.
 */
package chat.room;

import android.app.Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * 加入频道成功后获取频道属性和成员列表
 */
public class JoinCallback implements ResultCallback<Void> { // 加入房间的回调

    public final Activity activity;
    public final ChatManager chatManager;
    public final boolean isTeacher;

    public JoinCallback(ChatManager chatManager, Activity activity, boolean isTeacher) {
        this.activity = activity;
        this.chatManager = chatManager;
        this.isTeacher = isTeacher;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        // Attributes are requested through the client, using the course id as the channel name;
        // the member list is requested through the joined channel right after, without waiting for
        // the first result.
        chatManager.rtmClient.getChannelAttributes(String.valueOf(chatManager.courseId), new ChannelAttributeCallback(chatManager, activity, isTeacher));
        chatManager.rtmChannel.getMembers(new MemberListCallback(chatManager, activity));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
    }

}
