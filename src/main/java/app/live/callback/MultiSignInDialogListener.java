/*
 * Handles the sign-in dialog's confirm callback by sending a sign-in through the live service of
 * the XTClient singleton. The activity passed to the constructor is not stored.
 */
package app.live.callback;

import chat.room.XTClient;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;

public class MultiSignInDialogListener implements SignInDialog.SignInListener {

    public MultiSignInDialogListener(MultiFunctionLiveActivity activity) {
    }

    @Override
    public void onSignedIn() {
        XTClient.getInstance().getLiveService().signIn();
    }
}
