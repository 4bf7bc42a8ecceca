/*
 * Shows the chat room's online count on the play activity: each code received is logged and
 * formatted into livePersonTV through the online_format string resource.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.signal.listener.CodeListener;
import app.common.Logger;

public class PlayOnlineListener implements CodeListener {
    public final LivePlayActivity activity;

    public PlayOnlineListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCode(int code) {
        Logger.log("当前聊天室" + code + "人");
        activity.livePersonTV.setText(activity.getString(R.string.online_format, code));
    }
}
