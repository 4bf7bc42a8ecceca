/*
 * Shows a countdown sign-in dialog when a sign-in message arrives and closes it on the start
 * signal. The dialog is kept in the activity's signInDialog field so both callbacks reach the same
 * instance. Confirming the dialog goes through a SignInDialogListener.
 */
package app.live.callback;

import android.os.Bundle;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.xtchat.dto.XTSignInMessage;

import app.signal.listener.SignInListener;

public class MultiSignInListener implements SignInListener {
    public final MultiFunctionLiveRTMActivity activity;

    public MultiSignInListener(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignInMessage(XTSignInMessage message) {
        // 签到消息
        int timeCount = message.getSec() == null ? 60 : message.getSec();
        // One dialog instance is reused for sign-in messages unless it is still added; fresh
        // arguments are set before every show.
        if (activity.signInDialog != null && activity.signInDialog.isAdded()) {
            activity.signInDialog.dismiss();
            activity.signInDialog = null;
        }
        if (activity.signInDialog == null) {
            activity.signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", timeCount);
        activity.signInDialog.setArguments(bundle);
        activity.signInDialog.show(activity.getSupportFragmentManager(), "signInDialog");
        // The listener is assigned after each show(), so every new dialog instance gets its own
        // SignInDialogListener.
        activity.signInDialog.signInListener = new SignInDialogListener(activity);
    }

    @Override
    public void onSignInStart() {
        if (activity.signInDialog != null && activity.signInDialog.getShowsDialog()) {
            activity.signInDialog.dismiss();
        }
    }
}
