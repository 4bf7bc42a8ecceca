/*
 * Handles a tap on an online video row in the right-side dialog's catalog. The video is passed to
 * the dialog's control listener when one is set, and this video's URL becomes the adapter's
 * selection.
 */
package app.widget.adapter;

import android.view.View;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

public class VideoInfoClickListener implements View.OnClickListener {

    public final VideoInfo videoInfo;
    public final RightVideoControlDialog.CatalogAdapter dialogAdapter;

    public VideoInfoClickListener(RightVideoControlDialog.CatalogAdapter dialogAdapter, VideoInfo videoInfo) {
        this.dialogAdapter = dialogAdapter;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        if (dialogAdapter.dialog.controlListener != null) {
            VideoInfo info = videoInfo;
            dialogAdapter.dialog.controlListener.onVideoSelected(info);
        }
        // The adapter uses selectedPath to mark the current video; it is set even with no
        // listener. The whole list is redrawn so the previously marked row is cleared too.
        dialogAdapter.selectedPath = videoInfo.getUrl();
        dialogAdapter.notifyDataSetChanged();
    }
}
