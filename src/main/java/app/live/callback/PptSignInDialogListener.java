/*
 * When the user confirms in the sign-in dialog on the PPT live screen, sends the sign-in through
 * XTClient's live service. The activity passed in is not kept.
 */
package app.live.callback;

import chat.room.XTClient;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;

public class PptSignInDialogListener implements SignInDialog.SignInListener {

    public PptSignInDialogListener(LivePPTActivity2 activity) {
    }

    @Override
    public void onSignedIn() {
        XTClient.getInstance().getLiveService().signIn();
    }
}
