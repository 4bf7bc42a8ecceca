/*
 * Relays Q&A events to the multi-function live activity through its shared currentQa field. A
 * message stores a new question and shows it in one dialog mode. A start shows the stored question
 * in the other mode and then clears it. A stop closes any open question dialog.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.video.dto.QADto;
import com.brarovia.xtchat.dto.XTQAMessage;

import app.signal.listener.QaListener;

public class MultiQaCallback implements QaListener {
    public final MultiFunctionLiveActivity activity;

    public MultiQaCallback(MultiFunctionLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQaMessage(XTQAMessage message) {
        activity.currentQa = new QADto(
                message.getQuestion_type(),
                message.getQuestion(),
                message.getAnswer(),
                message.getOption());
        activity.showQuestionDialog(activity.currentQa, true);
    }

    @Override
    public void onQaStop() {
        // Each check guards the next: the dialog must exist, be in dialog mode and have a showing
        // Dialog before dismiss runs.
        if (activity.questionDialog != null
                && activity.questionDialog.getShowsDialog()
                && activity.questionDialog.getDialog() != null
                && activity.questionDialog.getDialog().isShowing()) {
            activity.questionDialog.dismiss();
        }
        // On stop, only a question of type 0 is forgotten; other types stay for a later onQaStart.
        if (activity.currentQa != null && activity.currentQa.getQuestion_type() == 0) {
            activity.currentQa = null;
        }
    }

    @Override
    public void onQaStart() {
        activity.showQuestionDialog(activity.currentQa, false);
        // The field is cleared after use, so a second start with no new message passes null.
        activity.currentQa = null;
    }
}
