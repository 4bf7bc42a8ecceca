/*
 * Stand-in for Agora RTC 3.x (io.agora.rtc.RtcEngine), whose native libraries cannot load on the JVM: a
 * plain engine of a device and a renderer. Every call succeeds; renderer views are plain SurfaceViews that
 * show nothing. Engines created in this process meet in channels of the same name: joining tells the
 * engine it joined and tells both sides of each other (user joined, and a user's video and audio as
 * arriving while its video is on and not muted, with stats every two seconds); leaving tells the others
 * the user went offline. Callbacks arrive on the main thread, after the call that caused them returns.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static RtcEngine last;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean video;
    private boolean videoMuted;
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private final Runnable stats = new Runnable() {
        @Override
        public void run() {
            for (RtcEngine other : others()) {
                if (other.sendsVideo()) {
                    handler.onRemoteVideoStats(new IRtcEngineEventHandler.RemoteVideoStats(other.uid, other.dimensions.width * other.dimensions.height * 15 / 1000));
                }
            }
            main.postDelayed(this, 2000);
        }
    };

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("no app id");
        return last = new RtcEngine(appId, handler);
    }

    /** Leaves the channel of the engine created last and lets it go. */
    public static void destroy() {
        if (last != null) last.leaveChannel();
        last = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private List<RtcEngine> members() {
        String key = appId + "/" + channel;
        List<RtcEngine> list = channels.get(key);
        if (list == null) channels.put(key, list = new ArrayList<>());
        return list;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<>(channel == null ? new ArrayList<RtcEngine>() : members());
        list.remove(this);
        return list;
    }

    private boolean sendsVideo() {
        return video && !videoMuted;
    }

    private static void post(Runnable runnable) {
        main.post(runnable);
    }

    /** Tells this engine's handler that other is in the channel, with its video and audio. */
    private void meet(final RtcEngine other) {
        final int otherUid = other.uid;
        final boolean otherVideo = other.sendsVideo();
        final VideoEncoderConfiguration.VideoDimensions size = other.dimensions;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onUserJoined(otherUid, 0);
                handler.onFirstRemoteAudioFrame(otherUid, 0);
                if (otherVideo) {
                    handler.onRemoteVideoStateChanged(otherUid, 2, 0, 0);
                    handler.onFirstRemoteVideoDecoded(otherUid, size.width, size.height, 0);
                }
            }
        });
    }

    /** Joins channelName as uid (0: one is given); a second join before leaving fails. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
        if (channel != null) return -17;
        this.channel = channelName;
        this.uid = uid != 0 ? uid : 1000 + new Random().nextInt(Integer.MAX_VALUE - 1000);
        final int joinedUid = this.uid;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        for (RtcEngine other : others()) {
            meet(other);
            other.meet(this);
        }
        members().add(this);
        main.postDelayed(stats, 2000);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        members().remove(this);
        for (final RtcEngine other : others()) {
            final int leftUid = uid;
            post(new Runnable() {
                @Override
                public void run() {
                    other.handler.onUserOffline(leftUid, 0);
                }
            });
        }
        main.removeCallbacks(stats);
        channel = null;
        return 0;
    }

    public int enableVideo() {
        setVideo(true, videoMuted);
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        setVideo(video, muted);
        return 0;
    }

    /** Tells the others in the channel when this engine's video starts or stops arriving. */
    private void setVideo(boolean enabled, boolean muted) {
        boolean before = sendsVideo();
        video = enabled;
        videoMuted = muted;
        final boolean after = sendsVideo();
        if (before == after) return;
        final int videoUid = uid;
        final VideoEncoderConfiguration.VideoDimensions size = dimensions;
        for (final RtcEngine other : others()) {
            post(new Runnable() {
                @Override
                public void run() {
                    other.handler.onRemoteVideoStateChanged(videoUid, after ? 2 : 0, after ? 6 : 5, 0);
                    if (after) other.handler.onFirstRemoteVideoDecoded(videoUid, size.width, size.height, 0);
                }
            });
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }
}
