/*
 * Moves the PPT activity's watermark to a random spot each time the timer fires. The timer thread
 * only posts the work to the UI thread. There a random left margin and a random top or bottom edge
 * are chosen and applied to the watermark's RelativeLayout params.
 */
package app.live.callback;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;

import java.util.TimerTask;

public class WatermarkMoveTask2 extends TimerTask {

    public final LivePPTActivity activity;
    public final int screenWidth;
    public final int watermarkWidth;

    public WatermarkMoveTask2(LivePPTActivity activity, int screenWidth, int watermarkWidth) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.watermarkWidth = watermarkWidth;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Math.random() is in [0,1), so the margin runs from 0 to just under screenWidth -
                // watermarkWidth. For example, 1080 and 200 give 0 to 879, which keeps the
                // watermark's right edge within screenWidth.
                int leftMargin = (int) ((Math.random()) * (screenWidth - watermarkWidth));
                // Either 0 or 1, used as an index, so defaultSize must hold at least two
                // entries.
                int topOrBottom = (int) (Math.random() * 2);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.watermarkIV.getLayoutParams();
                // Each branch adds one alignment rule and clears the other with 0, so top and
                // bottom alignment never apply together.
                if (activity.defaultSize[topOrBottom] == Gravity.TOP) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                }
                params.leftMargin = leftMargin;
                activity.watermarkIV.setLayoutParams(params);
            }
        });
    }
}
