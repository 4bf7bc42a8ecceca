/*
 * Handles a question dialog answer in VideoPlayActivity. It clears questionShowing and restarts
 * playback first, then a wrong answer seeks back to backtime scaled by 1000 (90 becomes 90000). A
 * correct answer marks the question as shown.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.video.dto.QADto;

/**
 * @Description: 问题回调
 */
public class VideoPlayQuestionListener implements QuestionDialog.QuestionActionListener {
    public final VideoPlayActivity activity;
    public final QADto dto;

    public VideoPlayQuestionListener(VideoPlayActivity activity, QADto dto) {

        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onActionChosen(boolean isCorrect) {
        activity.questionShowing = false;
        activity.startPlayback();
        if (!isCorrect) {
            // 不正确，自动返回插题时间点
            activity.mediaPlayer.setTime(dto.getBacktime() * 1000L);
        } else {
            dto.setShow(true);
        }
    }
}
