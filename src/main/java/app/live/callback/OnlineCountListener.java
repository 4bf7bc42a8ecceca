/*
 * Receives the chat room's online head count, logs it, and publishes it through the activity's
 * intLiveData so that observers of that LiveData get the new number.
 */
package app.live.callback;

import app.common.Logger;
import app.signal.listener.CodeListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public class OnlineCountListener implements CodeListener {

  public final MultiFunctionLiveActivity activity;

  public OnlineCountListener(MultiFunctionLiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCode(int code) {
    Logger.log("当前聊天室" + code + "人");
    // LiveData.setValue must be called on the main thread, so this callback has to be delivered
    // there.
    this.activity.intLiveData.setValue(code);
  }
}
