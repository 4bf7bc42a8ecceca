/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.RtmMessage): a text message; a received copy carries the time
 * the service took it.
 */
package io.agora.rtm;

public class RtmMessage {
    private String text;
    private long serverReceivedTs;

    RtmMessage() {
    }

    RtmMessage received() {
        RtmMessage copy = new RtmMessage();
        copy.text = text;
        copy.serverReceivedTs = System.currentTimeMillis();
        return copy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }
}
