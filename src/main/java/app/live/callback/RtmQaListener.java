/*
 * Handles quiz events on the RTM live screen with activity.currentQa as the shared state.
 * onQaMessage builds the question and shows it with the flag true. onQaStart shows the stored
 * question again with the flag false and then clears it. onQaStop closes a visible dialog and
 * clears the question only for type 0.
 */
package app.live.callback;

import app.signal.listener.QaListener;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.video.dto.QADto;
import com.brarovia.xtchat.dto.XTQAMessage;

public class RtmQaListener implements QaListener {
    public final MultiFunctionLiveRTMActivity2 activity;

    public RtmQaListener(MultiFunctionLiveRTMActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onQaMessage(XTQAMessage qaMessage) {
        // The question, answer and options are copied into a QADto that replaces any earlier
        // stored question.
        activity.currentQa = new QADto(qaMessage.getQuestion_type(), qaMessage.getQuestion(),
                qaMessage.getAnswer(), qaMessage.getOption());
        activity.showQuestionDialog(activity.currentQa, true);
    }

    @Override
    public void onQaStart() {
        // currentQa is passed before being cleared, so onQaStart needs onQaMessage to have run
        // first, or the dialog receives null.
        activity.showQuestionDialog(activity.currentQa, false);
        activity.currentQa = null;
    }

    @Override
    public void onQaStop() {
        if (activity.questionDialog != null && activity.questionDialog.getShowsDialog()) {
            // The dialog is dismissed only when it is a dialog fragment and its window is showing,
            // which avoids dismissing a fragment that is not on screen.
            if (activity.questionDialog.getDialog() != null &&
                    activity.questionDialog.getDialog().isShowing()) {
                activity.questionDialog.dismiss();
            }
        }
        // A question of any type other than 0 stays stored after the stop event.
        if (activity.currentQa != null && activity.currentQa.getQuestion_type() == 0) {
            activity.currentQa = null;
        }
    }
}
