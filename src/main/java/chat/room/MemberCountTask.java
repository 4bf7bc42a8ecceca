/*
 * Runs on the UI thread after a member query: it passes the teacherOnline flag set by
 * MemberListCallback to the member listener and reports the list size (a five-member list gives 5)
 * to the count listener, skipping null listeners.
 */
package chat.room;

import io.agora.rtm.RtmChannelMember;

import java.util.List;

public class MemberCountTask implements Runnable {

    public final List<RtmChannelMember> members;
    public final MemberListCallback listener;

    public MemberCountTask(MemberListCallback listener, List<RtmChannelMember> members) {
        this.listener = listener;
        this.members = members;
    }

    @Override
    public void run() {
        if (listener.channel.memberListener != null) {
            listener.channel.memberListener.checkStartTime(listener.channel.teacherOnline);
        }
        if (listener.channel.memberCountListener != null) {
            listener.channel.memberCountListener.onCode(members.size());
        }
    }
}
