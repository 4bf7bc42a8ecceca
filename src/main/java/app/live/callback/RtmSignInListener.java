/*
 * Shows the sign-in dialog on the RTM live screen for each sign-in message, with a countdown from
 * the message or 60 seconds by default. It closes the dialog on onSignInStart.
 */
package app.live.callback;

import android.os.Bundle;

import app.signal.listener.SignInListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.xtchat.dto.XTSignInMessage;

public class RtmSignInListener implements SignInListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmSignInListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSignInMessage(XTSignInMessage signInMessage) {
        // A message with sec 45 counts down from 45, and a null sec gives 60.
        int countDown = signInMessage.getSec() == null ? 60 : signInMessage.getSec();
        // The dialog instance is reused across messages unless it is still showing, and only its
        // arguments are replaced each time.
        if (activity.signInDialog != null && activity.signInDialog.isAdded()) {
            // An added fragment cannot take new arguments, so it is dismissed and replaced with a
            // new instance.
            activity.signInDialog.dismiss();
            activity.signInDialog = null;
        }
        if (activity.signInDialog == null) {
            activity.signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", countDown);
        // Arguments go in before show, while the fragment is still detached.
        activity.signInDialog.setArguments(bundle);
        activity.signInDialog.show(activity.getSupportFragmentManager(), "signInDialog");
        // The confirm listener is attached after show, with a new RtmSignInDialogListener for each
        // message.
        activity.signInDialog.signInListener = new RtmSignInDialogListener(activity);
    }

    @Override
    public void onSignInStart() {
        if (activity.signInDialog != null && activity.signInDialog.getShowsDialog()) {
            activity.signInDialog.dismiss();
        }
    }
}
