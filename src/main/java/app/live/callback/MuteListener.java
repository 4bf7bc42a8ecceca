/*
 * Maps four lifecycle callbacks onto the chat mute state of MultiFunctionLiveRTMActivity2. Each
 * one sets speechBanned, logs, and passes the new flag and a status text to notifyChatStatus.
 * onOpen and onProgress lift the ban and send an empty text. onClose sets a room-wide ban and
 * onFinish a ban on this user, each with its own notice.
 */
package app.live.callback;

import app.common.Logger;
import app.signal.listener.LifecycleListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

public class MuteListener extends LifecycleListener {

  public final MultiFunctionLiveRTMActivity2 activity;

  public MuteListener(MultiFunctionLiveRTMActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onOpen() {
    // The field is set before notifyChatStatus, and the field itself is what gets passed, so the
    // notice always carries the value just set.
    this.activity.speechBanned = false;
    Logger.log("解除全体禁言");
    MultiFunctionLiveRTMActivity2.notifyChatStatus(this.activity,
        this.activity.speechBanned, "");
  }

  @Override
  public void onClose() {
    this.activity.speechBanned = true;
    Logger.log("全体禁言");
    MultiFunctionLiveRTMActivity2.notifyChatStatus(this.activity,
        this.activity.speechBanned, "全局禁言中...");
  }

  @Override
  public void onProgress(String chatRoomId, long startTimestamp) {
    // chatRoomId and the timestamp go only into the log; the state change is the same as in
    // onOpen.
    this.activity.speechBanned = false;
    Logger.log("解除禁言：" + chatRoomId);
    MultiFunctionLiveRTMActivity2.notifyChatStatus(this.activity,
        this.activity.speechBanned, "");
  }

  @Override
  public void onFinish(String chatRoomId, long duration) {
    this.activity.speechBanned = true;
    Logger.log("禁言：" + chatRoomId);
    MultiFunctionLiveRTMActivity2.notifyChatStatus(this.activity,
        this.activity.speechBanned, "您已被禁言");
  }
}
