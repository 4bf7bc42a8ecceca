/*
 * Shows a download-selection list with two row types: chapter headers (type 0) that expand or
 * collapse on tap, and video rows (type 1) with checkbox, progress and completion views. Selection
 * lives in selectedItems and tasks in downloadTasks, both keyed by video id. setChecked, putTask
 * and selectAll change these maps and refresh rows. convert rebuilds each row from the maps plus
 * any stored DownloadDto for the video's URL, and it writes selection back for videos that have a
 * task or a record. getCheckedItems prunes unchecked entries and returns that same map.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;

import app.common.Logger;
import app.local.store.LocalVideoUtils;
import app.store.DownloadDtoStore;


import d.v.AppHelper;
import java.util.List;

public class DownloadDialog2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    // video id -> checked
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Tasks handed in through putTask, keyed by video id; convert reads them to show progress and
     * lock the row.
     */
    public SparseArray<DownloadTask> downloadTasks = new SparseArray<>();

    /**
     * Each item's getItemType must return one of these two keys, or the library has no layout for
     * it.
     */
    public DownloadDialog2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header2);
        addItemType(1, R.layout.item_catalog_child4);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    final RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) item;
                    helper.setText(R.id.header_name, chapter.getName());

                    // The position is read at click time, because rows shift as other chapters
                    // expand or collapse.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (chapter.isExpanded()) {
                                collapse(helper.getAdapterPosition());
                            } else {
                                expand(helper.getAdapterPosition());
                            }
                        }
                    });
                    helper.setImageResource(R.id.arrow, chapter.isExpanded() ? R.mipmap.shouye_23 : R.mipmap.shouye_22);

                }
                break;
            case 1:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo video = (RecordLessonVideoEntity.VideoInfo) item;
                    // The stored record is found by the URL key of the decrypted video URL, the
                    // same key form used for the m3u8/web check below.
                    String downloadUrl = LocalVideoUtils.decryptRecordUrl(video);
                    downloadUrl = d.v.AppHelper.getUrlKey(downloadUrl);
                    DownloadDto dto = DownloadDtoStore.getInstance().getDownloadDto(downloadUrl);
                    DownloadTask task = downloadTasks.get(video.getId());
                    // Videos never put in the map read as false, so they start unchecked.
                    helper.itemView.setSelected(selectedItems.get(video.getId()));
                    String videoName = video.getVideo_name();
                    // Drops the last extension from the display name, e.g. "intro.mp4" becomes
                    // "intro"; a name without a dot is shown unchanged.
                    if (videoName != null && videoName.length() > 0) {
                        int dot = videoName.lastIndexOf('.');
                        if ((dot > -1) && (dot < (videoName.length()))) {
                            videoName = videoName.substring(0, dot);
                        }
                    }
                    // Resets a recycled holder to a plain, enabled row first; in setGone the flag
                    // means visible, so false removes the progress and completion views.
                    helper.setText(R.id.video_name, videoName)
                            .setGone(R.id.progress, false)
                            .setGone(R.id.download_complete, false)
                            .itemView.setEnabled(true);
                    //m3u8或web视频不能下载：隐藏checkbox且不能点击
                    if (d.v.AppHelper.getUrlKey(downloadUrl).endsWith("m3u8") ||
                            d.v.AppHelper.getUrlKey(downloadUrl).endsWith("web")) {

                        // setVisible(false) makes the checkbox invisible but keeps its space,
                        // unlike setGone.
                        helper.setVisible(R.id.checkbox, false)
                                .setGone(R.id.progress, false)
                                .setGone(R.id.download_complete, false)
                                .itemView.setEnabled(false);
                    } else {
                        helper.setVisible(R.id.checkbox, true)
                                .setGone(R.id.progress, false)
                                .setGone(R.id.download_complete, false)
                                .itemView.setEnabled(true);
                    }
                    //已有下载任务
                    if (task != null) {
                        // A row with a task is disabled. E.g. an unfinished task at 40 percent
                        // shows progress and the checkbox and hides the complete mark.
                        helper
                                .setGone(R.id.progress, !task.isComplete() || task.getPercent() < 100)
                                .setGone(R.id.download_complete, (task.isComplete() || task.getPercent() == 100))
                                .setVisible(R.id.checkbox, !task.isComplete())
                                .setProgress(R.id.progress, task.getPercent())
                                .itemView.setEnabled(false);
                        // An unfinished task keeps its video checked and a finished one unchecked,
                        // so getCheckedItems includes it only while unfinished.
                        selectedItems.put(video.getId(), !((task.isComplete() || task.getPercent() == 100)));
                    }

                    //已有下载记录
                    if (dto != null) {
                        // Applied after the task branch, so a stored record overrides it; a
                        // completed record hides the checkbox and progress and shows the complete
                        // mark.
                        helper.setVisible(R.id.checkbox, !dto.getCompete())
                                .setGone(R.id.progress, !dto.getCompete())
                                .setGone(R.id.download_complete, dto.getCompete())
                                .itemView.setEnabled(false);
                        // Because selection is written during binding, scrolling a row into view
                        // can change what getCheckedItems returns.
                        selectedItems.put(video.getId(), !(dto.getCompete()));
                    }
                }
                break;
        }
    }

    /**
     * Adds or replaces the task for a video and rebinds only the row at position, so the caller
     * must pass that video's current position.
     */
    public void putTask(int videoId, DownloadTask task, int position) {
        downloadTasks.put(videoId, task);
        notifyItemChanged(position);
    }

    /**
     * 设置视频item选中状态
     */
    public void setChecked(int videoId, boolean isChecked, int position) {
        // The map is updated before the refresh because convert reads it when that row is rebound.
        selectedItems.put(videoId, isChecked);
        Logger.log("videoId:" + videoId, "isChecked:" + isChecked);
        notifyItemChanged(position);
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelectAll) {
        //遍历全部视频，按isSelectAll设置选中状态；m3u8、web及已下载完成的视频不选中
        int totall = mData.size();
        int lastPosition = 0;
        // Walks only chapter entries in mData and takes videos from each chapter's own sub-items,
        // so videos of collapsed chapters are also updated.
        for (int i = 0; i < totall; i++) {
            if (mData.get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                final RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) mData.get(i);
                List<RecordLessonVideoEntity.VideoInfo> videos = chapter.getSubItems();
                for (int j = 0; j < videos.size(); j++) {
                    RecordLessonVideoEntity.VideoInfo v = videos.get(j);
                    String downloadUrl = LocalVideoUtils.decryptRecordUrl(v);
                    if (isSelectAll && d.v.AppHelper.getUrlKey(downloadUrl).endsWith("m3u8") ||
                            d.v.AppHelper.getUrlKey(downloadUrl).endsWith("web")) {
                        // i + j + 1 is the video's row when its chapter is expanded, e.g. a header
                        // at 3 with j = 1 gives 5; an index past the end falls back to 0.
                        lastPosition = ((i + j + 1) > (mData.size() - 1)) ? (0) : (i + j + 1);
                        setChecked(v.getId(), false, lastPosition);
                    } else if (isSelectAll && DownloadDtoStore.getInstance().getDownloadDto(downloadUrl.split("\\?")[0]) != null && DownloadDtoStore.getInstance().getDownloadDto(downloadUrl.split("\\?")[0]).isCompete()) {
                        lastPosition = ((i + j + 1) > (mData.size() - 1)) ? (0) : (i + j + 1);
                        setChecked(v.getId(), false, lastPosition);
                    } else {
                        lastPosition = ((i + j + 1) > (mData.size() - 1)) ? (0) : (i + j + 1);
                        // All other videos take the requested state, so passing false unchecks
                        // each of them.
                        setChecked(v.getId(), isSelectAll, lastPosition);
                    }

                }
            }
        }
    }


    /**
     * Deletes false entries from selectedItems itself and returns that same map, so later
     * setChecked calls also show through the returned reference.
     */
    public SparseBooleanArray getCheckedItems() {
        // Iterates backward so that deleting an entry cannot shift an unvisited one into the
        // current index.
        for (int i = (selectedItems.size() - 1); i >= 0; i--) {
            int videoId = selectedItems.keyAt(i);
            if (!selectedItems.get(videoId)) {
                selectedItems.delete(videoId);
            }
        }
        Logger.log("结果：" + selectedItems);
        return selectedItems;
    }


}
