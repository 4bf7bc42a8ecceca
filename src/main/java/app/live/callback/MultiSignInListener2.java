/*
 * Shows the sign-in dialog on the multi-function live screen when a sign-in message arrives, with
 * a countdown taken from that message. It closes the dialog when onSignInStart fires.
 */
package app.live.callback;

import android.os.Bundle;

import app.signal.listener.SignInListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.xtchat.dto.XTSignInMessage;

public class MultiSignInListener2 implements SignInListener {
    public final MultiFunctionLiveActivity activity;

    public MultiSignInListener2(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignInMessage(XTSignInMessage signInMessage) {
        // Falls back to 60 when the message carries no seconds value, so a message with sec 25
        // counts down from 25 and one without sec counts down from 60.
        int countDown = signInMessage.getSec() == null ? 60 : signInMessage.getSec();
        // One dialog instance lives on the activity and is reused unless it is still added. Each
        // message only replaces its arguments.
        if (activity.signInDialog != null && activity.signInDialog.isAdded()) {
            // Dismissing the instance and dropping it means a fresh fragment is created below,
            // since an added fragment cannot have its arguments set again.
            activity.signInDialog.dismiss();
            activity.signInDialog = null;
        }
        if (activity.signInDialog == null) {
            activity.signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", countDown);
        // setArguments is called before show, while the fragment is not yet added, which is the
        // only time the FragmentManager accepts new arguments.
        activity.signInDialog.setArguments(bundle);
        activity.signInDialog.show(activity.getSupportFragmentManager(), "signInDialog");
        // The confirm listener is attached after show, and each message installs a new
        // MultiSignInDialogListener.
        activity.signInDialog.signInListener = new MultiSignInDialogListener(activity);

    }

    @Override
    public void onSignInStart() {
        // The dialog is dismissed only when it still reports that it shows as a dialog, so a
        // dialog that was never created is left alone.
        if (activity.signInDialog != null && activity.signInDialog.getShowsDialog()) {
            activity.signInDialog.dismiss();
        }
    }
}
