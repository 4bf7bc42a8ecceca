/*
 * Updates the play activity for broadcast and link-mic signals. A broadcast start restarts the
 * player, and a stop halts it behind the cover image. Link-mic callbacks switch the button's icon,
 * colour and label and join or leave the RTC channel, with linkMicRequested and linkMicStatus
 * carrying state between callbacks.
 */
package app.live.callback;

import android.view.View;
import android.widget.Toast;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import chat.room.XTClient;
import app.signal.listener.CallStatusListener;
import app.common.Logger;

public class PlayLinkMicListener implements CallStatusListener {
    public final LivePlayActivity activity;

    public PlayLinkMicListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStatus(boolean status) {
        if (status) {
            // 开始拉流
            Logger.log("老师开播，开始拉流");
            LivePlayActivity.restartPlayer(activity);
        } else {
            // 停止拉流
            Toast.makeText(activity.getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
            Logger.log("老师下播，开始拉流");
            // The cover is shown only when a player exists; without a mediaPlayer, only the toast
            // and the log line happen.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.stop();
                activity.coverIV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCallStatus(boolean result) {
        // A true result puts the button back in its idle request look and clears the pending
        // request.
        if (result) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
            activity.linkMicRequested = false;
            if (activity.linkMicStatus) {   // 如果是自己通话，点击通话挂断
                XTClient.getInstance().getChatService().stopCall();
            }
        }
    }

    @Override
    public void onCallStatusWithId(boolean status, Integer id) {
        if (status) {

            // linkMicStatus marks this client as in a call, so a later onCallStatus hangs up
            // through the chat service.
            activity.linkMicStatus = true;
            // 我已经接听，改变能链接状态
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_black));
            activity.linkMicName.setText("正在通话");
            activity.linkMicPic.setImageResource(R.mipmap.mcic02);

            // 我已经接听，拉rtc流
            activity.initRtcEngine();
            String channel = String.valueOf(activity.livePullInfo.getLiveId());
            activity.rtcEngine.joinChannel(null, channel, "Extra Optional Data", 0); // if you do not specify the uid, Agora will assign one.
        }
    }

    @Override
    public void onQaStatus(boolean result) {
        activity.linkMicRequested = false;
        if (result) {
            activity.linkMicView.setVisibility(View.VISIBLE);
            activity.linkMicName.setTextColor(activity.getResources().getColor(R.color.text_green_dark));
            activity.linkMicPic.setImageResource(R.mipmap.mcic01);
            activity.linkMicName.setText("举手连麦");
        } else {
            // A false result hides the button, sets the player volume to 100, leaves the RTC
            // channel and makes the speakerphone the default audio route.
            activity.linkMicView.setVisibility(View.GONE);

            // 关闭rtc
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.setVolume(100);
            }
            if (activity.rtcEngine != null) {
                activity.rtcEngine.leaveChannel();
                activity.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            }

        }
    }
}
