/*
 * Shows the chat room's online count on the PPT live screen: each code received is logged and
 * written into livePersonTV.
 */
package app.live.callback;

import app.common.Logger;
import app.signal.listener.CodeListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class PptOnlineCountListener implements CodeListener {
    public final LivePPTActivity2 activity;

    public PptOnlineCountListener(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCode(int code) {
        Logger.log("当前聊天室" + code + "人");
        // The count fills the online_format string resource, so a code of 25 becomes that format
        // with 25 as its argument.
        activity.livePersonTV.setText(activity.getString(R.string.online_format, code));
    }
}
