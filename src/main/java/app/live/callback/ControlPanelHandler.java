/*
 * Hides the live activity's video control panel when a message with what equal to 10 arrives and
 * the panel is visible; any other message, or a panel that is already hidden, leaves it unchanged.
 */
package app.live.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;

/**
 * 描述: 收到消息 10 时隐藏视频控制面板
 */
public class ControlPanelHandler extends Handler {

    public final MultiFunctionLiveRTMActivity2 activity;

    /**
     * The looper decides which thread handleMessage runs on, and since that method changes a view,
     * callers must pass the main looper.
     */
    public ControlPanelHandler(MultiFunctionLiveRTMActivity2 activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10 && activity.videoControlPanel.getVisibility() == View.VISIBLE) {
            activity.videoControlPanel.setVisibility(View.GONE);
        }
    }
}
