/*
 * When the user confirms in the RTM sign-in dialog, sends the sign-in through the group manager of
 * the ChatManager singleton instead of XTClient. The activity passed in is not kept.
 */
package app.live.callback;

import chat.room.ChatManager;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;

public class RtmSignInDialogListener implements SignInDialog.SignInListener {

    public RtmSignInDialogListener(MultiFunctionLiveRTMActivity2 activity) {
    }

    @Override
    public void onSignedIn() {
        ChatManager.getInstance().getGroupManager().signIn();
    }
}
