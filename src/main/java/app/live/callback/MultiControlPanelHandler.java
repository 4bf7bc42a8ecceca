/*
 * Hides the multi-function live activity's video control panel when a message with what 10 is
 * handled; other message codes and an already hidden panel are left unchanged.
 */
package app.live.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;

public class MultiControlPanelHandler extends Handler {
    public final MultiFunctionLiveRTMActivity activity;

    public MultiControlPanelHandler(MultiFunctionLiveRTMActivity activity, Looper looper) {
        // The looper given here decides which thread handleMessage runs on, and Android views may
        // only be changed on the UI thread.
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 10：隐藏控制面板
        if (msg.what == 10 && activity.videoControlPanel.getVisibility() == View.VISIBLE) {
            activity.videoControlPanel.setVisibility(View.GONE);
        }
    }
}
