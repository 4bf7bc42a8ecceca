/*
 * Drives the prize-draw dialog on the PPT live screen. The dialog is created lazily on the
 * activity. onReady shows it, or resets it to state 0 if it is already on screen. onResult maps
 * the connection outcome to state 1 or 2 along with the message.
 */
package app.live.callback;

import app.signal.listener.ConnectResultListener;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;

public class PptPrizeDrawListener implements ConnectResultListener {
    public final LivePPTActivity2 activity;

    public PptPrizeDrawListener(LivePPTActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        if (activity.prizeDrawDialog == null) {
            activity.prizeDrawDialog = new PrizeDrawDialog();
        }
        // A dialog that is already visible is reset rather than shown again under the same tag.
        if (activity.prizeDrawDialog.getDialog() != null && activity.prizeDrawDialog.getDialog().isShowing()) {
            activity.prizeDrawDialog.setState(0, null);
        } else {
            activity.prizeDrawDialog.show(activity.getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    @Override
    public void onResult(boolean connected, String message) {
        // A result that arrives before any dialog exists is ignored.
        if (activity.prizeDrawDialog != null && activity.prizeDrawDialog.getShowsDialog()) {
            activity.prizeDrawDialog.setState(connected ? 1 : 2, message);
        }
    }
}
