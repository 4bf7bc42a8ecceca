/*
 * Mirrors the teacher's screen-share state into MultiFunctionLiveRTMActivity. The flag goes to the
 * remote video adapter and to linkMicStateData. The shared screen is then added to or removed from
 * remoteUsers as uid 1, the live mode is toggled when needed, and the remote video list is
 * refreshed.
 */
package app.live.callback;

import app.common.Logger;
import app.live.model.StreamSlot;
import app.signal.listener.ShareListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

import java.util.Iterator;

public class ShareScreenListener implements ShareListener {

  public final MultiFunctionLiveRTMActivity activity;

  public ShareScreenListener(MultiFunctionLiveRTMActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onShareStatus(boolean capturing) {
    this.activity.remoteVideoAdapter.setTeacherShare(capturing);
    this.activity.linkMicStateData.setValue(capturing);

    if (capturing) {
      // The shared screen is shown as remote user uid 1
      MultiFunctionLiveRTMActivity.addRemoteUser(this.activity, 1);
      // Starting a share toggles the mode only when liveMode is 1; stopping toggles it only when
      // liveMode is not 1.
      if (this.activity.liveMode == 1) {
        this.activity.toggleLiveMode();
      }
    } else {
      // Removal goes through the Iterator so entries can be dropped during the loop; every slot
      // with uid 1 is removed, duplicates included.
      Iterator<StreamSlot> it = this.activity.remoteUsers.iterator();
      while (it.hasNext()) {
        StreamSlot stream = it.next();
        if (stream.uid == 1) {
          Logger.log("onRemoteVideoStateChanged 4我要踢掉uid：" + 1);
          it.remove();
        }
      }
      if (this.activity.liveMode != 1) {
        this.activity.toggleLiveMode();
      }
    }
    // The refresh runs in both states, after remoteUsers has been changed.
    this.activity.refreshRemoteVideos();
    Logger.log("shareScreen:" + capturing);
  }
}
