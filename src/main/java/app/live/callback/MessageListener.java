/*
 * Receives chat traffic for MultiFunctionLiveRTMActivity2. Incoming messages and the user's own
 * sent messages are handled the same way: each is appended to the activity's messages list and
 * then dispatched through dispatchChatMessage. Errors are shown as an error toast.
 */
package app.live.callback;

import app.common.ToastHelper;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.xtchat.dto.XTMessage;

public class MessageListener extends app.signal.listener.MessageListener {

  public final MultiFunctionLiveRTMActivity2 activity;

  public MessageListener(MultiFunctionLiveRTMActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String error) {
    ToastHelper.getInstance()
        .showErrorMessage(this.activity.getApplicationContext(), error);
  }

  @Override
  public void onMessage(XTMessage message) {
    this.activity.messages.add(message);
    MultiFunctionLiveRTMActivity2.dispatchChatMessage(this.activity, message);
  }

  @Override
  public void onMessageSent(XTMessage message) {
    this.activity.messages.add(message);
    MultiFunctionLiveRTMActivity2.dispatchChatMessage(this.activity, message);
  }
}
