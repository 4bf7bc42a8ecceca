/*
 * Reacts to link-mic, Q&A, share and call signals for MultiFunctionLiveRTMActivity by changing the
 * link-mic button, local media and the RTC engine held in the activity's public fields. It shares
 * the flags linkMicActive and linkMicRequested with the activity: onCallStatusWithId sets
 * linkMicActive, while onQaStatus, and onCallStatus during an active call, clear linkMicRequested.
 * For liveType 0 the stream player and the RTC channel work as a pair. Joining a call lowers the
 * player volume to 1, and a disallowed Q&A status restores it to 100 and leaves the channel.
 */
package app.live.callback;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.common.Logger;
import app.signal.listener.CallStatusListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import chat.room.ChatManager;

import d.v.AppHelper;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class LinkMicListener implements CallStatusListener {

  public final MultiFunctionLiveRTMActivity activity;

  public LinkMicListener(MultiFunctionLiveRTMActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCallStatus(boolean allowLinkMic) {
    // Only a true value is acted on; false changes nothing. The button goes back to its green
    // request state and local media is muted.
    if (allowLinkMic) {
      this.activity.linkMicView.setVisibility(View.VISIBLE);
      this.activity.linkMicView.setCardBackgroundColor(
          this.activity.getResources().getColor(R.color.green));
      this.activity.linkMicName.setText("申请连麦");
      this.activity.muteLocalMedia();
      // When a call is in progress, the shared call is stopped through ChatManager and the pending
      // request flag is cleared.
      if (this.activity.linkMicActive) {
        ChatManager.getInstance().getShareManager().stopCall();
        this.activity.linkMicRequested = false;
      }
    }
  }

  @Override
  public void onQaStatus(boolean allowLinkMic) {
    // Every Q&A status change drops a pending link-mic request, whatever the new status is.
    this.activity.linkMicRequested = false;
    if (allowLinkMic) {
      // Teachers never see the request button, so it is hidden for them even when link-mic is
      // allowed.
      if (AppHelper.isTeacher()) {
        this.activity.linkMicView.setVisibility(View.GONE);
      } else {
        this.activity.linkMicView.setVisibility(View.VISIBLE);
      }
      this.activity.linkMicView.setCardBackgroundColor(
          this.activity.getResources().getColor(R.color.green));
      this.activity.linkMicName.setText("申请连麦");
    } else {
      this.activity.linkMicView.setVisibility(View.GONE);
      this.activity.muteLocalMedia();
      // In liveType 0 the player was turned down to volume 1 when the call began. So after the RTC
      // channel is left, the volume goes back to 100 and audio is routed to the speakerphone.
      if(this.activity.liveType == 0){
        if (this.activity.mediaPlayer != null) {
          this.activity.mediaPlayer.setVolume(100);
        }

        if (this.activity.rtcEngine != null) {
          this.activity.rtcEngine.leaveChannel();
          this.activity.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        }
      }
    }
  }

  @Override
  public void onShareStatus(boolean connected) {
    if (connected) {
      Logger.log("老师开播，开始拉流");
      // The reload uses the live id together with this device's id. The video and cover views
      // switch the same way for every live type.
      if (this.activity.liveType == 0 && TextUtils.isEmpty(this.activity.pullUrl)) {
        // 当拉流地址为空时，重新加载直播流信息
        this.activity.dataPresenter.loadLivePullUrl(
            this.activity.livePullInfo.getLiveId(),
            AppHelper.getDeviceId(this.activity));
      }
      this.activity.bigVideo.setVisibility(View.VISIBLE);
      this.activity.coverIV.setVisibility(View.GONE);
      // Returning here keeps the offline branch below from running.
      return;
    }
    Toast.makeText(this.activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
    Logger.log("老师下播，停止拉流");
    this.activity.coverIV.setVisibility(View.VISIBLE);
    this.activity.bigVideo.setVisibility(View.GONE);
    // In liveType 0 the VLC container is shown again along with the cover image.
    if (this.activity.liveType == 0) {
      this.activity.vlcContainer.setVisibility(View.VISIBLE);
    }
    this.activity.muteLocalMedia();
  }

  @Override
  public void onCallStatusWithId(boolean connected, Integer callLiveId) {
    // A false status makes no change here.
    if (connected) {
      if (this.activity.liveType == 0) {
        // The RTC channel name is the live id turned into a string. Only liveType 0 joins the
        // channel here, and it turns the player down to 1 while the call lasts.
        this.activity.joinRtcChannel(
            String.valueOf(this.activity.livePullInfo.getLiveId())
        );
        if (this.activity.mediaPlayer != null) {
          this.activity.mediaPlayer.setVolume(1);
        }
      }
      this.activity.linkMicActive = true;
      this.activity.linkMicName.setText("结束通话");
      this.activity.linkMicView.setCardBackgroundColor(
          this.activity.getResources().getColor(R.color.pink));

      if (this.activity.rtcEngine != null) {
        // liveType 1 always sends audio and sends video only when callLiveId is 2. liveType 2
        // sends audio only, and liveType 0 sends both. Any other type leaves the mute state
        // unchanged.
        switch (this.activity.liveType) {
          case 1:
            {
              this.activity.rtcEngine.muteLocalAudioStream(false);
              // callLiveId is unboxed here and again in the preview check below, so it must be
              // non-null whenever liveType is 1.
              if (callLiveId == 2) {
                this.activity.rtcEngine.muteLocalVideoStream(false);
              } else {
                this.activity.rtcEngine.muteLocalVideoStream(true);
              }
              this.activity.rtcEngine.enableVideo();
            }
            break;
          case 2:
            this.activity.rtcEngine.muteLocalAudioStream(false);
            this.activity.rtcEngine.muteLocalVideoStream(true);
            break;
          case 0:
            this.activity.rtcEngine.muteLocalAudioStream(false);
            this.activity.rtcEngine.muteLocalVideoStream(false);
            this.activity.rtcEngine.enableVideo();
            break;
        }
      }

      // Show the local camera preview in the small video container
      if (this.activity.liveType == 1 && callLiveId == 2) {
        this.activity.videoContainer.setVisibility(View.VISIBLE);
        FrameLayout smallVideo = this.activity.smallVideo;
        if (this.activity.rtcEngine != null) {
          // Media-overlay Z order lets this small surface draw above a normal video SurfaceView.
          // RENDER_MODE_HIDDEN fills the view and crops the frame to keep its aspect ratio.
          SurfaceView surfaceView = RtcEngine.CreateRendererView(this.activity.getBaseContext());
          surfaceView.setZOrderMediaOverlay(true);
          smallVideo.addView(surfaceView);
          this.activity.rtcEngine.setupLocalVideo(
              new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
      }
    }
  }
}
