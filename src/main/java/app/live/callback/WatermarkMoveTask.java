/*
 * Moves LivePlayActivity's watermark image to a random spot each time the Timer fires. The work is
 * posted to the UI thread, where it picks a left margin and either the top or bottom edge, then
 * applies both to watermarkIV's layout params.
 */
package app.live.callback;

import android.widget.RelativeLayout;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

import java.util.TimerTask;

public class WatermarkMoveTask extends TimerTask {

  public final LivePlayActivity activity;
  public final int maxLeft;
  public final int minLeft;

  public WatermarkMoveTask(LivePlayActivity activity, int maxLeft, int minLeft) {
    this.activity = activity;
    this.maxLeft = maxLeft;
    this.minLeft = minLeft;
  }

  @Override
  public void run() {
    // A TimerTask runs on the timer's background thread, so the view changes are posted with
    // runOnUiThread.
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // After truncation the margin lies between 0 and maxLeft - minLeft - 1. For example,
        // maxLeft 500 and minLeft 100 give 0 to 399, and equal bounds give 0.
        int leftMargin = (int) (Math.random() * (maxLeft - minLeft));
        // position is 0 or 1, picking one of the first two gravities entries.
        int position = (int) (Math.random() * 2);
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) activity.watermarkIV.getLayoutParams();
        // An entry equal to 48 pins the view to the parent's top; any other value pins it to the
        // bottom. Each branch clears the opposite rule with 0, because having both rules set would
        // stretch the view between the two edges.
        if (activity.gravities[position] == 48) {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        } else {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        }
        layoutParams.leftMargin = leftMargin;
        activity.watermarkIV.setLayoutParams(layoutParams);
      }
    });
  }
}
