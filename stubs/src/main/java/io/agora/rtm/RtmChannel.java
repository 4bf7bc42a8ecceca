/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.RtmChannel): a channel of the in-process RtmClient (see there).
 * Joining and leaving tell the other members and the new member count; a message goes to every other member.
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel membership lives in RtmClient's static map under app id plus channel id, so only
 * instances in this process with the same app id meet, unlike Agora's service, which links devices
 * through its servers; join, leave, getMembers and sendMessage check that list, then post their
 * callbacks to the main thread.
 */
public class RtmChannel {
    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    private List<RtmChannel> members() {
        String key = client.appId + "/" + channelId;
        List<RtmChannel> list = RtmClient.channels.get(key);
        if (list == null) RtmClient.channels.put(key, list = new ArrayList<>());
        return list;
    }

    /** Called once this channel is in (or out of) the members: tells the others that it joined (or left), and all the new count. */
    private void announce(final boolean joined) {
        final RtmChannelMember member = new RtmChannelMember(client.userId, channelId);
        final int count = members().size();
        for (final RtmChannel channel : new ArrayList<>(members())) {
            RtmClient.post(new Runnable() {
                @Override
                public void run() {
                    if (channel.listener == null) return;
                    if (channel != RtmChannel.this) {
                        if (joined) channel.listener.onMemberJoined(member);
                        else channel.listener.onMemberLeft(member);
                    }
                    channel.listener.onMemberCountUpdated(count);
                }
            });
        }
    }

    public void join(ResultCallback<Void> callback) {
        if (!client.loggedIn()) {
            RtmClient.fail(callback, 102, "not logged in");
        } else if (members().contains(this)) {
            RtmClient.fail(callback, 6, "already joined");
        } else {
            members().add(this);
            announce(true);
            RtmClient.succeed(callback, null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        if (!members().remove(this)) {
            RtmClient.fail(callback, 101, "not in channel");
            return;
        }
        announce(false);
        RtmClient.succeed(callback, null);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        if (!members().contains(this)) {
            RtmClient.fail(callback, 5, "not in channel");
            return;
        }
        List<RtmChannelMember> list = new ArrayList<>();
        for (RtmChannel channel : members()) {
            list.add(new RtmChannelMember(channel.client.userId, channelId));
        }
        RtmClient.succeed(callback, list);
    }

    /** Delivers message to every other member of the channel. */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (!members().contains(this)) {
            RtmClient.fail(callback, 5, "not in channel");
            return;
        }
        final RtmChannelMember from = new RtmChannelMember(client.userId, channelId);
        for (final RtmChannel channel : members()) {
            if (channel == this) continue;
            final RtmMessage received = message.received();
            RtmClient.post(new Runnable() {
                @Override
                public void run() {
                    if (channel.listener != null) channel.listener.onMessageReceived(received, from);
                }
            });
        }
        RtmClient.succeed(callback, null);
    }

    public void release() {
        if (members().contains(this)) leave(null);
    }
}
