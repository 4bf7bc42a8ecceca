/*
 * Shows recorded-lesson chapters (type 0) and their videos (type 1) in one list. Chapter taps go
 * to a RecordChapterClickListener built from this adapter, the holder and the chapter, and the
 * header icon follows the chapter's expanded state. A video row is highlighted when its id equals
 * selectedId, and setSelectedId rebinds all rows to move the highlight.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.widget.adapter.listener.RecordChapterClickListener;

import java.util.List;

public class LessonRecordListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Stays -1 until setSelectedId is called, so no video is highlighted unless one has that id.
     */
    public int selectedId = -1;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public LessonRecordListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_lesson_list_chapter);
        addItemType(1, R.layout.item_lesson_list_video);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) item;
                    // A new listener is attached on each bind, so it always refers to the chapter
                    // now shown in this holder.
                    helper.itemView.setOnClickListener(new RecordChapterClickListener(this, helper, chapter));
                    helper.setText(R.id.chapter_name, chapter.getName())
                            .setImageResource(R.id.chapter_icon, chapter.isExpanded() ? R.mipmap.wdkc_ic022 : R.mipmap.wdkc_ic023);
                }
                break;
            case 1:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo video = (RecordLessonVideoEntity.VideoInfo) item;
                    int videoId = video.getId();
                    String videoName = video.getVideo_name();
                    // Drops the last extension, e.g. "lesson1.mp4" shows as "lesson1"; null or
                    // empty names pass through unchanged.
                    if (videoName != null && videoName.length() > 0) {
                        int dot = videoName.lastIndexOf('.');
                        if ((dot > -1) && (dot < (videoName.length()))) {
                            videoName = videoName.substring(0, dot);
                        }
                    }
                    helper.setText(R.id.video_name, videoName);
                    // Both branches set the icon and selection, so a recycled row never keeps the
                    // previous video's highlight.
                    if (selectedId == videoId) {
                        helper.setVisible(R.id.video_icon, true)
                                .itemView.setSelected(true);
                    } else {
                        helper.setVisible(R.id.video_icon, false)
                                .itemView.setSelected(false);
                    }
                }
                break;
        }

    }
}
