/*
 * Links the lesson list dialog's selection callback to LessonDetailListFragment: onVideoSelected
 * logs the chosen VideoInfo and hands it to fragment.playVideo.
 */
package app.ui.listener;

import app.common.Logger;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.widget.dialog.LessonListDialog;

public class LessonListDialogListener  implements LessonListDialog.LessonSelectListener {
    public final LessonDetailListFragment fragment;

    public LessonListDialogListener(LessonDetailActivity activity, LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSelected(RecordLessonVideoEntity.VideoInfo videoInfo) {
        Logger.log("弹窗点击回调："+videoInfo);
        // The fragment does all playback for the chosen video.
        fragment.playVideo(videoInfo);
    }
}
