package app.ui.listener;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

import app.local.store.LocalVideoUtils;

/**
 * The dialog's control listener: an online video picked in the side panel is decrypted, its
 * config parsed on a worker thread (VideoParseTask) and then played.
 */
public class VideoPlayDialogListenerD implements RightVideoControlDialog.ControlListener {

    public final VideoPlayActivity activity;

    public VideoPlayDialogListenerD(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSelected(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
        activity.videoPath = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo);
        activity.isLocalVideo = false;
        activity.isM3U8 = false;
        activity.showLoadingDialog();
        new Thread(new VideoParseTask(this, videoInfo)).start();
    }

}
