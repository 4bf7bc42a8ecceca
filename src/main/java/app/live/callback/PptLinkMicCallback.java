/*
 * Updates the PPT live activity's raise-hand button, local preview and RTC publishing as call, Q&A
 * and share events arrive. rtcEngine is used without a null check, so it must be set before any
 * event arrives. isLinkMicEnabled is set when a call starts. isLinkingMic, the pending-request
 * flag, is cleared on hang-up and on every Q&A change.
 */
package app.live.callback;

import android.view.View;
import android.widget.Toast;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.common.Logger;
import chat.room.XTClient;
import app.signal.listener.CallStatusListener;

public class PptLinkMicCallback implements CallStatusListener {
    public final LivePPTActivity activity;

    public PptLinkMicCallback(LivePPTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStatus(boolean status) {
        // On true, the button goes back to its idle look and both local streams are muted before
        // any running call is stopped.
        if (status) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
            activity.rtcEngine.muteLocalAudioStream(true);
            activity.rtcEngine.muteLocalVideoStream(true);
            activity.smallVideo.setVisibility(View.GONE);
            if (activity.isLinkMicEnabled) {
                XTClient.getInstance().getChatService().stopCall();
                activity.isLinkingMic = false;
            }
        }
    }

    @Override
    public void onQaStatus(boolean status) {
        activity.isLinkingMic = false;
        // On true, the button is reset to idle without touching media. On false, the button is
        // hidden and local audio and video are muted.
        if (status) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
        } else {
            activity.linkMicView.setVisibility(View.GONE);
            activity.rtcEngine.muteLocalAudioStream(true);
            activity.rtcEngine.muteLocalVideoStream(true);
            activity.smallVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShareStatus(boolean status) {
        if (status) {
            Logger.log("老师开播，开始拉流");
            activity.videoContainer.setVisibility(View.VISIBLE);
            activity.coverIV.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
            Logger.log("老师下播，停止拉流");
            activity.coverIV.setVisibility(View.VISIBLE);
            activity.videoContainer.setVisibility(View.GONE);
            // Local streams are muted when the teacher stops, not merely hidden.
            activity.muteLocalStreams();
        }
    }

    @Override
    public void onCallStatusWithId(boolean status, Integer value) {
        if (status) {
            // The streams are unmuted and video is enabled before setupLocalVideo attaches the
            // preview.
            activity.isLinkMicEnabled = true;
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_black));
            activity.linkMicName.setText("正在通话");
            activity.linkMicPic.setImageResource(R.mipmap.mcic02);
            activity.rtcEngine.muteLocalAudioStream(false);
            activity.rtcEngine.muteLocalVideoStream(false);
            activity.rtcEngine.enableVideo();
            activity.smallVideo.setVisibility(View.VISIBLE);
            // The preview is attached to smallVideo, which is made visible just before. Status
            // false does nothing in this method.
            activity.setupLocalVideo(activity.smallVideo);
        }
    }

}
