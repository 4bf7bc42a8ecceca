/*
 * Slides the PPT activity's watermark sideways: on every animation frame, the animator's current
 * value becomes the left margin and the shared layout params are applied again.
 */
package app.live.callback;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

public class WatermarkAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final LivePPTActivity activity;
    public final RelativeLayout.LayoutParams params;

    public WatermarkAnimatorListener2(LivePPTActivity activity, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an Integer value, such as ValueAnimator.ofInt produces.
        params.leftMargin = (int) animator.getAnimatedValue();
        activity.watermarkIV.setLayoutParams(params);
    }
}
