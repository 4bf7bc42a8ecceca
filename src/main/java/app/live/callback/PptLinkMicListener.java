/*
 * Reacts to call and stream status events on the PPT live screen. It updates the raise-hand and
 * link-mic widget, switches between the teacher's video and the cover image, and configures the
 * RtcEngine's local audio and video for a mic link. Much of the behaviour branches on
 * activity.liveType (0, 1 or 2). onCallStatusWithId sets linkMicStatus, which onCallStatus later
 * reads to decide whether an active call must be stopped. muteLocalStreams is called whenever the
 * teacher stops pushing or the link ends.
 */
package app.live.callback;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.common.Logger;
import app.signal.listener.CallStatusListener;
import chat.room.XTClient;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.yunxixueyuan.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class PptLinkMicListener implements CallStatusListener {
    public final LivePPTActivity2 activity;

    public PptLinkMicListener(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStatus(boolean memberSubmit) {
        // A false memberSubmit changes nothing, and only true resets the widget to the green
        // raise-hand state.
        if (memberSubmit) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
            // Local streams are muted before any running call is stopped, so nothing keeps
            // publishing while the call ends.
            activity.muteLocalStreams();
            // linkMicStatus is set only in onCallStatusWithId, and stopCall runs only after that
            // has marked a call as active.
            if (activity.linkMicStatus) {
                XTClient.getInstance().getChatService().stopCall();
                activity.linkMicOn = false;
            }
        }
    }

    @Override
    public void onShareStatus(boolean teacherPushing) {
        if (teacherPushing) {
            Logger.log("老师开播，开始拉流");
            // 拉流地址为空时重新获取
            if (activity.liveType == 0 && TextUtils.isEmpty(activity.pullUrl)) {
                activity.appComponent.loadLivePullUrl(activity.livePullInfo.getLiveId(),
                        d.v.AppHelper.getDeviceId(activity));
            }
            // The teacher's video replaces the cover whether or not a new pull address was
            // requested.
            activity.bigVideo.setVisibility(View.VISIBLE);
            activity.coverIV.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
            Logger.log("老师下播，停止拉流");
            activity.coverIV.setVisibility(View.VISIBLE);
            activity.bigVideo.setVisibility(View.GONE);
            // In liveType 0 the VLC container is shown again alongside the cover, and other types
            // only swap bigVideo and the cover.
            if (activity.liveType == 0) {
                activity.vlcContainer.setVisibility(View.VISIBLE);
            }
            activity.muteLocalStreams();
        }
    }

    @Override
    public void onCallStatusWithId(boolean linkMic, Integer linkMicType) {
        if (linkMic) {
            // In liveType 0 the RTC room is joined with the live id as a string, and the player
            // volume is set to 1 while the call is active. onQaStatus raises it back to 100 when
            // the link ends.
            if (activity.liveType == 0) {
                activity.joinLiveRoom(String.valueOf(activity.livePullInfo.getLiveId()));
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.setVolume(1);
                }
            }
            activity.linkMicStatus = true;
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_black));
            activity.linkMicName.setText("正在通话");
            activity.linkMicPic.setImageResource(R.mipmap.mcic02);
            // linkMicType is unboxed here and drives the per-type camera decision below.
            int mediaType = linkMicType;
            if (activity.rtcEngine != null) {
                // liveType 0 publishes audio and video. liveType 1 always publishes audio and
                // sends video only when the link type is 2. liveType 2 is audio-only and does not
                // call enableVideo. Any other value leaves the engine untouched.
                switch (activity.liveType) {
                    case 0:
                        activity.rtcEngine.muteLocalAudioStream(false);
                        activity.rtcEngine.muteLocalVideoStream(false);
                        activity.rtcEngine.enableVideo();
                        break;
                    case 1:
                        activity.rtcEngine.muteLocalAudioStream(false);
                        if (mediaType == 2) {
                            activity.rtcEngine.muteLocalVideoStream(false);
                        } else {
                            activity.rtcEngine.muteLocalVideoStream(true);
                        }
                        activity.rtcEngine.enableVideo();
                        break;
                    case 2:
                        activity.rtcEngine.muteLocalAudioStream(false);
                        activity.rtcEngine.muteLocalVideoStream(true);
                        break;
                }
            }

            // A local preview is needed only when video is sent in liveType 1, because in that
            // type only link type 2 unmutes the camera.
            if (activity.liveType == 1 && linkMicType == 2) {
                activity.videoContainer.setVisibility(View.VISIBLE);
                FrameLayout container = activity.smallVideo;
                if (activity.rtcEngine != null) {
                    // The render view is created from the base context, and setZOrderMediaOverlay
                    // places it above other surfaces so the small preview is not hidden under the
                    // main video.
                    SurfaceView surface = RtcEngine.CreateRendererView(activity.getBaseContext());
                    surface.setZOrderMediaOverlay(true);
                    container.addView(surface);
                    // The local stream is bound to the new surface after it has been added to
                    // smallVideo, and each such event adds another surface view to that container.
                    activity.rtcEngine.setupLocalVideo(new VideoCanvas(surface, 1, 0));
                }
            }
        }
    }

    @Override
    public void onQaStatus(boolean memberCall) {
        // linkMicOn is cleared whether the member call is offered or withdrawn.
        activity.linkMicOn = false;
        if (memberCall) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
        } else {
            // Withdrawing the call hides the widget and mutes local streams for every live type,
            // while the player volume and leaving the channel apply only to liveType 0.
            activity.linkMicView.setVisibility(View.GONE);
            activity.muteLocalStreams();
            // 结束连麦：恢复播放器音量并离开频道
            if (activity.liveType == 0) {
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.setVolume(100);
                }
                if (activity.rtcEngine != null) {
                    activity.rtcEngine.leaveChannel();
                    // After leaving the channel, the default audio route goes back to the
                    // speakerphone.
                    activity.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                }
            }
        }
    }
}
