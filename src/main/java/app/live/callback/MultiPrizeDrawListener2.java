/*
 * Drives the prize-draw dialog on the multi-function live screen. The dialog is created on first
 * use and kept on the activity. onReady shows it, or resets it to state 0 if it is already on
 * screen. onResult sets state 1 or 2 only when a dialog exists and reports that it shows as a
 * dialog.
 */
package app.live.callback;

import app.signal.listener.ConnectResultListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;

public class MultiPrizeDrawListener2 implements ConnectResultListener {
    public final MultiFunctionLiveActivity activity;

    public MultiPrizeDrawListener2(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        if (activity.prizeDrawDialog == null) {
            activity.prizeDrawDialog = new PrizeDrawDialog();
        }
        // When the dialog is already on screen it is reset instead of shown again, because showing
        // it a second time under the same tag would add the fragment twice.
        if (activity.prizeDrawDialog.getDialog() != null && activity.prizeDrawDialog.getDialog().isShowing()) {
            activity.prizeDrawDialog.setState(0, null);
        } else {
            activity.prizeDrawDialog.show(activity.getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    @Override
    public void onResult(boolean connected, String message) {
        // If no dialog was ever created, the result is dropped.
        if (activity.prizeDrawDialog != null && activity.prizeDrawDialog.getShowsDialog()) {
            activity.prizeDrawDialog.setState(connected ? 1 : 2, message);
        }
    }
}
