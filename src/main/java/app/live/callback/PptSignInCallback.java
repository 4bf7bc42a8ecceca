/*
 * Opens a sign-in countdown dialog on the PPT live screen when a sign-in message arrives, and
 * closes it when a sign-in start event arrives. The dialog is kept in the activity's signInDialog
 * field and gets its duration through fragment arguments.
 */
package app.live.callback;

import android.os.Bundle;

import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.xtchat.dto.XTSignInMessage;

import app.signal.listener.SignInListener;

public class PptSignInCallback implements SignInListener {
    public final LivePPTActivity2 activity;

    public PptSignInCallback(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSignInMessage(XTSignInMessage message) {
        // A message without a duration falls back to a 60-second countdown.
        int sec = message.getSec() == null ? 60 : message.getSec();
        // One dialog instance is reused for later sign-ins unless it is still added.
        if (activity.signInDialog != null && activity.signInDialog.isAdded()) {
            // A dialog that is still attached is dismissed and discarded, so show is never called
            // on a fragment that is already added.
            activity.signInDialog.dismiss();
            activity.signInDialog = null;
        }
        if (activity.signInDialog == null) {
            activity.signInDialog = new SignInDialog();
        }
        Bundle args = new Bundle();
        args.putInt("SignInDialog_EXTRA_TIME_COUNT", sec);
        activity.signInDialog.setArguments(args);
        activity.signInDialog.show(activity.getSupportFragmentManager(), "signInDialog");
        // Each message installs a new listener object, replacing the one from any earlier sign-in.
        activity.signInDialog.signInListener = new PptSignInDialogListener(activity);
    }

    @Override
    public void onSignInStart() {
        if (activity.signInDialog != null) {
            if (activity.signInDialog.getShowsDialog()) {
                activity.signInDialog.dismiss();
            }
        }
    }
}
