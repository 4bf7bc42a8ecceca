/*
 * Drives a horizontal watermark animation. On each frame, the animator's current integer value
 * becomes the leftMargin of the layout params passed in at construction, and those params are
 * applied to watermarkIV again.
 */
package app.live.callback;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

/**
 * 动画回调
 */
public class WatermarkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final LivePlayActivity activity;
  public final RelativeLayout.LayoutParams layoutParams;

  public WatermarkAnimatorListener(LivePlayActivity activity,
      RelativeLayout.LayoutParams layoutParams) {
    this.activity = activity;
    this.layoutParams = layoutParams;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, for example from ValueAnimator.ofInt, or this cast
    // throws. Calling setLayoutParams again makes the view lay out with the new margin.
    this.layoutParams.leftMargin = (Integer) animation.getAnimatedValue();
    this.activity.watermarkIV.setLayoutParams(this.layoutParams);
  }
}
