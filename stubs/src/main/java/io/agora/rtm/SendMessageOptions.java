/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.SendMessageOptions): how a message is sent; this in-process
 * service keeps no offline messages.
 */
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
