/*
 * Keeps the activity's currentQA in step with question-and-answer signals. A message builds a
 * QADto from its fields and shows it at once. A start shows the stored question and then clears
 * it. A stop dismisses the question dialog if it is showing.
 */
package app.live.callback;

import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.video.dto.QADto;
import com.brarovia.xtchat.dto.XTQAMessage;

import app.signal.listener.QaListener;

public class MultiQaListener implements QaListener {
    public final MultiFunctionLiveRTMActivity activity;

    public MultiQaListener(MultiFunctionLiveRTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQaStart() {
        // 问答开始
        activity.showQuestionDialog(activity.currentQA, false);
        activity.currentQA = null;
    }

    @Override
    public void onQaStop() {
        // 问答停止
        if (activity.questionDialog != null && activity.questionDialog.getShowsDialog() && activity.questionDialog.getDialog() != null && activity.questionDialog.getDialog().isShowing()) {
            activity.questionDialog.dismiss();
        }
        // A stop discards only a stored question of type 0; other types stay until the next start
        // or message.
        if (activity.currentQA != null && activity.currentQA.getQuestion_type() == 0) {
            activity.currentQA = null;
        }
    }

    @Override
    public void onQaMessage(XTQAMessage message) {
        // 问答消息
        activity.currentQA = new QADto(message.getQuestion_type(), message.getQuestion(), message.getAnswer(), message.getOption());
        activity.showQuestionDialog(activity.currentQA, true);
    }
}
