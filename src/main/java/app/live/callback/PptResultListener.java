/*
 * Handles the result of a request made for LivePPTActivity2. On failure it shows the error text as
 * a toast and closes the activity. On success it asks the draw service for the slide count, unless
 * liveType is 0.
 */
package app.live.callback;

import android.widget.Toast;

import app.signal.listener.ResultCallback2;
import chat.room.XTClient;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

public class PptResultListener implements ResultCallback2 {

  public final LivePPTActivity2 activity;

  public PptResultListener(LivePPTActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean success, String err) {
    if (!success) {
      Toast.makeText(this.activity.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
      this.activity.finish();
    } else if (this.activity.liveType != 0) {
      XTClient.getInstance()
          .getDrawService()
          .requestPptNum();
    }
  }
}
