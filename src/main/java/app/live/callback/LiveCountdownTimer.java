/*
 * Runs a countdown for MultiFunctionLiveRTMActivity2. Each tick writes the remaining time,
 * formatted with the activity's timeFormat, into countDownTV. When time runs out it asks the
 * activity to check whether the teacher has joined, then cancels the activity's waitTimer.
 */
package app.live.callback;

import android.os.CountDownTimer;

import app.local.store.DateFormatter;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

public class LiveCountdownTimer extends CountDownTimer {

  public final MultiFunctionLiveRTMActivity2 activity;

  public LiveCountdownTimer(MultiFunctionLiveRTMActivity2 activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millis) {
    // A tick with no time remaining leaves the last shown text in place.
    if (millis > 0) {
      String time = DateFormatter.format(millis, this.activity.timeFormat);
      this.activity.countDownTV.setText(time);
    }
  }

  @Override
  public void onFinish() {
    MultiFunctionLiveRTMActivity2.checkTeacherJoined(this.activity);
    this.activity.waitTimer.cancel();
  }
}
