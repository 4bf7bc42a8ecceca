/*
 * Stand-in for Agora RTC 3.x (io.agora.rtc.IRtcEngineEventHandler): the engine's callbacks, each doing
 * nothing until overridden (see RtcEngine for which are delivered).
 */
package io.agora.rtc;

/**
 * Engine callbacks, each empty until overridden; RemoteVideoStats here holds only uid and received
 * bitrate, unlike Agora's, which also carries size, delay and frame rates.
 */
public abstract class IRtcEngineEventHandler {

    public static class RemoteVideoStats {
        public int uid;
        public int receivedBitrate;

        public RemoteVideoStats(int uid, int receivedBitrate) {
            this.uid = uid;
            this.receivedBitrate = receivedBitrate;
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onError(int err) {
    }
}
