/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.RtmClient), a message service no registry here serves: a
 * working in-process replacement. Clients created with the same app id share users and channels within
 * this process: a logged-in client can join channels, send messages to channel members and to other
 * logged-in users, and read and write channel attributes. Callbacks arrive on the main thread, after the
 * call that caused them returns.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    static final Handler main = new Handler(Looper.getMainLooper());
    /** app id, then user id: the clients logged in. */
    static final Map<String, Map<String, RtmClient>> users = new HashMap<>();
    /** app id + "/" + channel id: the channels joined, in joining order. */
    static final Map<String, List<RtmChannel>> channels = new HashMap<>();
    /** app id + "/" + channel id: the channel's attributes by key. */
    static final Map<String, LinkedHashMap<String, RtmChannelAttribute>> attributes = new HashMap<>();

    final String appId;
    final RtmClientListener listener;
    String userId;

    RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("no app id");
        return new RtmClient(appId, listener);
    }

    static void post(Runnable runnable) {
        main.post(runnable);
    }

    static <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    static void fail(final ResultCallback<?> callback, final int code, final String description) {
        if (callback != null) post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new ErrorInfo(code, description));
            }
        });
    }

    Map<String, RtmClient> appUsers() {
        Map<String, RtmClient> map = users.get(appId);
        if (map == null) users.put(appId, map = new HashMap<>());
        return map;
    }

    boolean loggedIn() {
        return userId != null && appUsers().get(userId) == this;
    }

    /** Logs in as userId; the token is not checked (the app id alone names the project). */
    public void login(String token, final String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty() || userId.length() > 64) {
            fail(callback, 3, "invalid user id");
            return;
        }
        if (appUsers().containsKey(userId) && appUsers().get(userId) != this) {
            fail(callback, 8, "user id already logged in");
            return;
        }
        this.userId = userId;
        appUsers().put(userId, this);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onConnectionStateChanged(3, 2);
            }
        });
        succeed(callback, null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        sendMessageToPeer(peerId, message, new SendMessageOptions(), callback);
    }

    /** Delivers message to the logged-in user peerId; fails when this client is not logged in or the peer is not. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        final RtmClient peer = appUsers().get(peerId);
        if (!loggedIn()) {
            fail(callback, 102, "not logged in");
        } else if (peer == null) {
            fail(callback, 3, "peer unreachable");
        } else {
            final RtmMessage received = message.received();
            final String from = userId;
            post(new Runnable() {
                @Override
                public void run() {
                    if (peer.listener != null) peer.listener.onMessageReceived(received, from);
                }
            });
            succeed(callback, null);
        }
    }

    LinkedHashMap<String, RtmChannelAttribute> channelAttributes(String channelId) {
        String key = appId + "/" + channelId;
        LinkedHashMap<String, RtmChannelAttribute> map = attributes.get(key);
        if (map == null) attributes.put(key, map = new LinkedHashMap<>());
        return map;
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        if (!loggedIn()) {
            fail(callback, 102, "not logged in");
            return;
        }
        succeed(callback, (List<RtmChannelAttribute>) new ArrayList<>(channelAttributes(channelId).values()));
    }

    /**
     * Sets the attributes of channelId (how a teacher's client sets the room's state); the members
     * in the channel are told of all its attributes.
     */
    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> list, ResultCallback<Void> callback) {
        if (!loggedIn()) {
            fail(callback, 102, "not logged in");
            return;
        }
        LinkedHashMap<String, RtmChannelAttribute> map = channelAttributes(channelId);
        for (RtmChannelAttribute attribute : list) {
            attribute.lastUpdateUserId = userId;
            map.put(attribute.getKey(), attribute);
        }
        final List<RtmChannelAttribute> all = new ArrayList<>(map.values());
        List<RtmChannel> members = channels.get(appId + "/" + channelId);
        for (final RtmChannel member : members == null ? new ArrayList<RtmChannel>() : members) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (member.listener != null) member.listener.onAttributesUpdated(all);
                }
            });
        }
        succeed(callback, null);
    }

    /** Logs out and leaves every channel this client joined. */
    public void release() {
        for (List<RtmChannel> members : new ArrayList<>(channels.values())) {
            for (RtmChannel channel : new ArrayList<>(members)) {
                if (channel.client == this) channel.leave(null);
            }
        }
        if (loggedIn()) appUsers().remove(userId);
    }
}
