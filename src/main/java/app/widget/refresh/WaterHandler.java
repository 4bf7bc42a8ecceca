/*
 * Runs the self-repeating jump loop of a WaterView on the given Looper. Message 0 places the view
 * at a random x along the top or bottom edge. Message 2 places it at a random point anywhere
 * inside its parent. Each handled message posts itself again through the view's handler, so the
 * loop continues until those messages are removed.
 */
package app.widget.refresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarovia.newyunketang.widget.WaterView;

public class WaterHandler extends Handler {
    public final WaterView waterView;

    public WaterHandler(WaterView waterView, Looper looper) {
        super(looper);
        this.waterView = waterView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // scale is a scratch value here: below 0.5 picks the top edge (inset by margin),
                // otherwise the bottom edge.
                waterView.scale = Math.random();
                if (waterView.scale < 0.5) {
                    waterView.setY(waterView.margin);
                } else {
                    waterView.setY(waterView.parentHeight - waterView.measuredHeight - waterView.margin);
                }

                waterView.scale = Math.random();
                // x ranges over 0 to parentWidth − measuredWidth, e.g. 1000 and 200 with scale
                // 0.25 give 200.
                waterView.setX((float) (waterView.scale * (waterView.parentWidth - waterView.measuredWidth)));
                // The delay is alpha × 1000 ms, e.g. 3000 ms when alpha is 3.
                waterView.handler.sendEmptyMessageDelayed(0, waterView.alpha * 1000);
                break;
            case 2:
                waterView.scale = Math.random();
                waterView.setX((float) (waterView.scale * (waterView.parentWidth - waterView.measuredWidth)));

                waterView.scale = Math.random();
                // y uses the full free height here, with no margin inset.
                waterView.setY((float) (waterView.scale * (waterView.parentHeight - waterView.measuredHeight)));
                waterView.handler.sendEmptyMessageDelayed(2, waterView.alpha * 1000);
                break;
        }
    }
}
