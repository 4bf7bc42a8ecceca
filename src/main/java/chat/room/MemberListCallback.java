/*
 * Handles the RTM member list: it sets teacherOnline on the ChatManager when any member id lacks
 * the "s" prefix, then posts a MemberCountTask with the same list to the UI thread.
 */
package chat.room;

import android.app.Activity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;

import java.util.List;

public class MemberListCallback implements ResultCallback<List<RtmChannelMember>> {

    public final ChatManager channel;
    public final Activity activity;

    public MemberListCallback(ChatManager channel, Activity fragment) {
        this.channel = channel;
        this.activity = fragment;
    }

    @Override
    public void onSuccess(List<RtmChannelMember> members) {
        for (RtmChannelMember member : members) {
            // 有不是 s 前缀的成员即视为老师在线
            if (!member.getUserId().startsWith("s")) {
                channel.teacherOnline = true;
                // One match is enough, so the scan stops; this class only ever sets the flag to
                // true, never back to false.
                break;
            }
        }
        activity.runOnUiThread(new MemberCountTask(this, members));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
    }
}
