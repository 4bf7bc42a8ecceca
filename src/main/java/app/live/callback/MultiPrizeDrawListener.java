/*
 * Moves one PrizeDrawDialog held by the activity through its states. onReady creates it on first
 * use and either resets a visible dialog to state 0 or shows it. onResult moves it to state 1 on
 * success or 2 on failure, passing along the result data.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;

import app.signal.listener.ConnectResultListener;

public class MultiPrizeDrawListener implements ConnectResultListener {
    public final MultiFunctionLiveRTMActivity activity;

    public MultiPrizeDrawListener(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // 处于抽奖流程中
        if (activity.prizeDrawDialog == null) {
            activity.prizeDrawDialog = new PrizeDrawDialog();
        }
        if (activity.prizeDrawDialog.getDialog() != null && activity.prizeDrawDialog.getDialog().isShowing()) {
            activity.prizeDrawDialog.setState(0, null);
        } else {
            activity.prizeDrawDialog.show(activity.getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    @Override
    public void onResult(boolean success, String data) {
        // A result that arrives before any dialog exists is dropped.
        if (activity.prizeDrawDialog != null && activity.prizeDrawDialog.getShowsDialog()) {
            activity.prizeDrawDialog.setState(success ? 1 : 2, data);
        }
    }
}
