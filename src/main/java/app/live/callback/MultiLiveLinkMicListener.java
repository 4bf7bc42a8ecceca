/*
 * Reacts to link-mic and broadcast signals for the second multi-function live activity by
 * switching its link-mic button, mute state, RTC channel and local camera preview. The activity's
 * linkMicRequested and linkMicAccepted flags carry state between callbacks: onCallStatusWithId
 * sets accepted, and onCallStatus and onQaStatus clear the flags. The liveType values 0, 1 and 2
 * decide whether an RTC channel is joined here, whether the camera is unmuted and whether a small
 * preview is attached. onShareStatus either starts pulling the stream or brings back the waiting
 * screen.
 */
package app.live.callback;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.yunxixueyuan.R;

import chat.room.ChatManager;
import app.signal.listener.CallStatusListener;
import app.common.Logger;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class MultiLiveLinkMicListener implements CallStatusListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public MultiLiveLinkMicListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStatus(boolean result) {
        // A true result puts the button back in its green request state and clears the video views
        // before any active call is checked.
        if (result) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.linkMicName.setText("申请连麦");
            activity.resetVideoViews();

            // If this client was already in an accepted call, it also asks the share manager to
            // end link-mic and clears the pending-request and accepted flags.
            if (activity.linkMicAccepted) {
                ChatManager.getInstance().getShareManager().stopCall();
                activity.linkMicRequested = false;
                activity.linkMicAccepted = false;
            }
        }
    }

    @Override
    public void onCallStatusWithId(boolean result, Integer id) {
        if (result) {
            // For liveType 0 the RTC channel is joined here, named after the live id as a string,
            // and the pulled stream's player is muted; onQaStatus sets its volume back to 1.0
            // later.
            if (activity.liveType == 0) {
                activity.joinRtcChannel(String.valueOf(activity.livePullInfo.getLiveId()));
                // 播放器静音
                if (activity.player != null) {
                    activity.player.setVolume(0.0F);
                }
            }

            activity.linkMicAccepted = true;

            // 我已经接听，更新连麦状态
            activity.linkMicName.setText("结束通话");
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.pink));

            // id must be non-null here, because unboxing a null Integer throws
            // NullPointerException.
            int idValue = id;
            // 我已经接听，解除静音
            if (activity.rtcEngine != null) {
                activity.rtcEngine.muteLocalAudioStream(false);
                // Audio is always unmuted on accept, but video depends on liveType: type 0 sends
                // the camera, type 1 sends it only when id is 2 and then shows smallVideo, and
                // type 2 stays audio-only. Any other liveType leaves video muting unchanged.
                switch (activity.liveType) {
                    case 0:
                        activity.rtcEngine.muteLocalVideoStream(false);
                        break;
                    case 1:
                        if (idValue == 2) {
                            activity.rtcEngine.muteLocalVideoStream(false);
                            if (activity.smallVideo.getVisibility() != View.VISIBLE)
                                activity.smallVideo.setVisibility(View.VISIBLE);
                        } else {
                            activity.rtcEngine.muteLocalVideoStream(true);
                        }
                        break;
                    case 2:
                        activity.rtcEngine.muteLocalVideoStream(true);
                        break;
                }
            }

            // For liveType 1 with id 2, each call adds a new renderer SurfaceView to smallVideo
            // and binds it as the local preview with uid 0. setZOrderMediaOverlay draws it above
            // the surfaces beneath it.
            if (activity.liveType == 1 && id == 2) {
                activity.videoContainer.setVisibility(View.VISIBLE);
                FrameLayout smallVideo = activity.smallVideo;
                // Create a SurfaceView object.
                if (null != activity.rtcEngine) {
                    SurfaceView surface = RtcEngine.CreateRendererView(activity.getBaseContext());
                    surface.setZOrderMediaOverlay(true);
                    smallVideo.addView(surface);
                    // Setup local video to render your local camera preview.
                    activity.rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                }
            }
        }
    }

    @Override
    public void onQaStatus(boolean result) {
        // The pending-request flag is cleared on either outcome. A true result shows the green
        // request button, except in landscape, where it stays hidden.
        activity.linkMicRequested = false;
        if (result) {
            if (ScreenUtils.isLandscape()) {
                activity.linkMicView.setVisibility(View.GONE);
            } else {
                activity.linkMicView.setVisibility(View.VISIBLE);
            }
            activity.linkMicView.setCardBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.linkMicName.setText("申请连麦");
        } else {
            // A false result hides the button. For liveType 0 it also undoes the call setup from
            // onCallStatusWithId: player volume goes back to 1.0, the RTC channel is left and the
            // speakerphone becomes the default audio route.
            activity.linkMicView.setVisibility(View.GONE);
            activity.resetVideoViews();

            if (activity.liveType == 0) {
                if (activity.player != null) {
                    activity.player.setVolume(1.0F);
                }
                if (activity.rtcEngine != null) {
                    activity.rtcEngine.leaveChannel();
                    activity.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                }
            }
        }
    }

    @Override
    public void onShareStatus(boolean result) {
        if (result) {
            // 开始拉流
            Logger.log("老师开播，开始拉流");
            MultiFunctionLiveRTMActivity2.pullLiveStream(activity);
        } else {
            // 停止拉流
            Toast.makeText(activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
            // When the teacher stops, the waiting container gives way to the waiting-for-teacher
            // container, and the cover image is shown over the cleared video views.
            if (activity.waiteContainer.getVisibility() == View.VISIBLE) {
                activity.waiteContainer.setVisibility(View.GONE);
            }
            if (activity.waiteTeacherContainer.getVisibility() != View.VISIBLE) {
                activity.waiteTeacherContainer.setVisibility(View.VISIBLE);
            }
            Logger.log("老师下播，停止拉流");
            activity.coverIV.setVisibility(View.VISIBLE);
            activity.resetVideoViews();
        }
    }
}
