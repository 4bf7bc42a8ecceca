/*
 * Moves a WaterView horizontally on each animation frame.
 */
package app.widget.refresh;

import android.animation.ValueAnimator;

import com.brarovia.newyunketang.widget.WaterView;

public class WaterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final WaterView waterView;

    public WaterAnimatorListener(WaterView waterView) {
        this.waterView = waterView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, e.g. from ValueAnimator.ofFloat, or this cast
        // fails.
        waterView.setX((float) animation.getAnimatedValue());
    }
}
