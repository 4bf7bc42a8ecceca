/*
 * Feeds chat traffic into the RTM live activity. Received and self-sent messages are both appended
 * to chatMessages and passed to the activity's dispatcher in the same way. A chat error is shown
 * as an error toast.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.xtchat.dto.XTMessage;

import app.common.ToastHelper;
import app.signal.listener.MessageListener;

public class RtmMessageCallback extends MessageListener {
    public final MultiFunctionLiveRTMActivity activity;

    public RtmMessageCallback(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onMessage(XTMessage message) {
        // The message is already in chatMessages when dispatchChatMessage runs.
        activity.chatMessages.add(message);
        MultiFunctionLiveRTMActivity.dispatchChatMessage(activity, message);
    }

    @Override
    public void onMessageSent(XTMessage message) {
        activity.chatMessages.add(message);
        MultiFunctionLiveRTMActivity.dispatchChatMessage(activity, message);
    }

    @Override
    public void onError(String err) {
        ToastHelper.getInstance().showErrorMessage(activity.getApplicationContext(), err);
    }
}
