/*
 * Handles a tap on a locally stored video row in the right-side dialog's catalog. If the dialog
 * has a catalog listener, the video and its parent lesson are passed to it. The parent lesson is
 * found by matching the video's file sign against lesson ids in the adapter's data. In every case
 * the adapter then marks this video's path as selected and redraws.
 */
package app.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.util.List;

/**
 * 本地视频条目的点击事件
 */
public class LocalVideoClickListener implements View.OnClickListener {

    public final LocalVideoDto videoDto;
    public final RightVideoControlDialog.CatalogAdapter dialogAdapter;

    public LocalVideoClickListener(RightVideoControlDialog.CatalogAdapter dialogAdapter, LocalVideoDto dto) {
        this.dialogAdapter = dialogAdapter;
        this.videoDto = dto;
    }

    @Override
    public void onClick(View v) {
        if (dialogAdapter.dialog.catalogListener != null) {
            long sign = videoDto.getFileSign();
            LocalLessonDto lesson = null;
            List<MultiItemEntity> list = dialogAdapter.getData();
            // The loop has no break, so when several lessons share the id the last one wins; when
            // none matches, null is passed as the lesson.
            for (MultiItemEntity o : list) {
                if (o instanceof LocalLessonDto) {
                    if (((LocalLessonDto) o).getId().longValue() == sign) {
                        lesson = (LocalLessonDto) o;
                    }
                }
            }

            dialogAdapter.dialog.catalogListener.onClickLocalVideo(videoDto, lesson);
        }
        // The selection is updated even when no listener is set. A full refresh is used because
        // the row that was selected before may be anywhere in the list.
        dialogAdapter.selectedPath = videoDto.getPath();
        dialogAdapter.notifyDataSetChanged();
    }
}
