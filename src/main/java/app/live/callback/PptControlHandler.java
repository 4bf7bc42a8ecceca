/*
 * Main-looper handler for the PPT live screen: message code 10 hides the video control panel when
 * it is visible, and all other codes are ignored.
 */
package app.live.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;

public class PptControlHandler extends Handler {
    public final LivePPTActivity2 activity;

    public PptControlHandler(LivePPTActivity2 activity, Looper mainLooper) {
        // The handler is bound to the looper passed in, which has to be the main one because it
        // changes view visibility.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 消息 10：隐藏视频控制面板
        if (msg.what == 10) {
            // A panel that is already GONE or INVISIBLE is left unchanged.
            if (activity.videoControlPanel.getVisibility() == View.VISIBLE) {
                activity.videoControlPanel.setVisibility(View.GONE);
            }
        }
    }
}
