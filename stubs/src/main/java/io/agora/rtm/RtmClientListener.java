/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.RtmClientListener): told of the connection and of messages
 * from other users.
 */
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
