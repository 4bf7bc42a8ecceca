/*
 * Stand-in for Agora RTM 1.x (io.agora.rtm.RtmChannelAttribute): a key and value of a channel's state,
 * with the user who set it last.
 */
package io.agora.rtm;

public class RtmChannelAttribute {
    private final String key;
    private final String value;
    String lastUpdateUserId;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }
}
