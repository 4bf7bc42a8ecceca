/*
 * Maps teacher-side call, Q&A and share events onto the multi-function live activity's link-mic
 * button, video views and RTC engine. All state lives on the activity: isLinkMicEnabled marks a
 * running call and isLinkingMic a pending request, and this class sets or clears both. liveType
 * selects the media path. Type 0 also changes the media player volume and joins or leaves an RTC
 * channel named by the live id. Type 1 can publish the local camera. Type 2 publishes audio only.
 */
package app.live.callback;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.common.Logger;
import chat.room.XTClient;
import app.signal.listener.CallStatusListener;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class MultiLiveLinkMicCallback implements CallStatusListener {
    public final MultiFunctionLiveActivity activity;

    public MultiLiveLinkMicCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStatus(boolean status) {
        // Only status true is handled; false leaves the button and channel as they are.
        if (status) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.linkMicName.setText("申请连麦");
            // The channel is left on every true status, whether or not a call is running.
            activity.leaveRtcChannel();
            // An active call is hung up and isLinkMicEnabled is cleared with it.
            if (activity.isLinkMicEnabled) {
                XTClient.getInstance().getChatService().stopCall();
                activity.isLinkingMic = false;
                activity.isLinkMicEnabled = false;
            }
        }
    }

    @Override
    public void onQaStatus(boolean status) {
        // A pending request is dropped on every Q&A change, whether the button ends up shown or
        // hidden.
        activity.isLinkingMic = false;
        if (status) {
            // In landscape the button stays hidden even though Q&A is on.
            if (ScreenUtils.isLandscape()) {
                activity.linkMicView.setVisibility(View.GONE);
            } else {
                activity.linkMicView.setVisibility(View.VISIBLE);
            }
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.linkMicName.setText("申请连麦");
        } else {
            // When Q&A turns off, the button is hidden and the channel is left. For liveType 0 the
            // player and audio route are also restored.
            activity.linkMicView.setVisibility(View.GONE);
            activity.leaveRtcChannel();
            if (activity.liveType == 0) {
                if (activity.mediaPlayer != null) {
                    // This raises the volume back to 100 from the 1 set when a call starts in
                    // onCallStatusWithId.
                    activity.mediaPlayer.setVolume(100);
                }
                if (activity.rtcEngine != null) {
                    // The engine's own leaveChannel runs here as well as leaveRtcChannel above,
                    // and audio is routed back to the speakerphone.
                    activity.rtcEngine.leaveChannel();
                    activity.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                }
            }
        }
    }

    @Override
    public void onShareStatus(boolean status) {
        if (status) {
            Logger.log("老师开播，开始拉流");
            // For liveType 0 a pull URL is fetched only when none is held yet, so a repeated start
            // event does not reload it.
            if(activity.liveType == 0 && TextUtils.isEmpty(activity.pullUrl)) {
                activity.chatPresenter.loadLivePullUrl(activity.livePullInfo.getLiveId(), d.v.AppHelper.getDeviceId(activity));
            }
            activity.bigVideo.setVisibility(View.VISIBLE);
            activity.coverIV.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
            Logger.log("老师下播，停止拉流");
            activity.coverIV.setVisibility(View.VISIBLE);
            activity.bigVideo.setVisibility(View.GONE);
            // For liveType 0, the player container is shown again while the cover image is up.
            if (activity.liveType == 0) {
                activity.vlcContainer.setVisibility(View.VISIBLE);
            }
            activity.leaveRtcChannel();
        }
    }

    @Override
    public void onCallStatusWithId(boolean status, Integer value) {
        if (status) {
            if (activity.liveType == 0) {
                // For liveType 0 the call joins the RTC channel named after the live id, so id 42
                // joins channel "42". The player is turned down to volume 1 while the call runs.
                activity.joinRtcChannel(String.valueOf(activity.livePullInfo.getLiveId()));
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.setVolume(1);
                }
            }
            activity.isLinkMicEnabled = true;
            activity.linkMicName.setText("结束通话");
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.pink));
            // value is unboxed here, so a call event must carry a non-null media type.
            int mediaType = value;
            if (activity.rtcEngine != null) {
                // For each liveType: 0 publishes audio and video, 1 always publishes audio and
                // enables video, and 2 publishes audio with video muted and does not enable video.
                // Any other liveType leaves the engine's streams untouched.
                switch (activity.liveType) {
                    case 0:
                        activity.rtcEngine.muteLocalAudioStream(false);
                        activity.rtcEngine.muteLocalVideoStream(false);
                        activity.rtcEngine.enableVideo();
                        break;
                    case 1:
                        activity.rtcEngine.muteLocalAudioStream(false);
                        // only a video call (type 2) publishes the local camera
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
            // A local preview is built only for a liveType 1 video call. A new renderer view is
            // stacked above other surfaces and added to smallVideo, then bound to the engine as
            // the local video canvas.
            if (activity.liveType == 1 && value == 2) {
                activity.videoContainer.setVisibility(View.VISIBLE);
                FrameLayout container = activity.smallVideo;
                if (activity.rtcEngine != null) {
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(activity.getBaseContext());
                    surfaceView.setZOrderMediaOverlay(true);
                    container.addView(surfaceView);
                    activity.rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, 0));
                }
            }
        }
    }

}
