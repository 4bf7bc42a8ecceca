/*
 * Main-looper handler for the multi-function live screen: it reacts only to message code 10 by
 * hiding the video control panel, and every other code falls through to the base Handler with no
 * effect.
 */
package app.live.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;

public class MultiControlHandler extends Handler {
    public final MultiFunctionLiveActivity activity;

    public MultiControlHandler(MultiFunctionLiveActivity activity, Looper mainLooper) {
        // Messages are handled on the looper passed in, which has to be the main looper because
        // the handler changes view visibility.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 消息 10：隐藏视频控制面板
        if (msg.what == 10) {
            // Only a VISIBLE panel is hidden, so a panel that is already hidden or gone stays as
            // it is.
            if (activity.videoControlPanel.getVisibility() == View.VISIBLE) {
                activity.videoControlPanel.setVisibility(View.GONE);
            }
        }
    }
}
