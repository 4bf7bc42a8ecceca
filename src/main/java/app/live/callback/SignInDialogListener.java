/*
 * Sends a sign-in through the chat manager's group manager when the sign-in dialog reports that
 * the user signed in. The activity argument is not kept.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;

import chat.room.ChatManager;

public class SignInDialogListener implements SignInDialog.SignInListener {

    public SignInDialogListener(MultiFunctionLiveRTMActivity activity) {

    }

    @Override
    public void onSignedIn() {
        ChatManager.getInstance().getGroupManager().signIn();
    }
}
