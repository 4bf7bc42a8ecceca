/*
 * Passes each count from the signal layer straight into MultiFunctionLiveRTMActivity2's
 * integerLiveData without logging it, so observers receive the number; setValue requires the main
 * thread.
 */
package app.live.callback;

import app.signal.listener.CodeListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

public class RtmOnlineCountListener implements CodeListener {

  public final MultiFunctionLiveRTMActivity2 activity;

  public RtmOnlineCountListener(MultiFunctionLiveRTMActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onCode(int code) {
    this.activity.integerLiveData.setValue(code);
  }
}
