/*
 * Flattens two catalog shapes into one list. Each expandable chapter row is followed by its video
 * rows, and the row type that each item reports picks one of the two registered layouts. convert
 * first attaches the expand/collapse toggle to anything expandable, then picks the bindings by the
 * item's concrete class. Both display flags are changed through setters that redraw every row, so
 * the green highlight and the trial mark follow the current values.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * Chapters (type 0, expandable) with their videos (type 1), from a record lesson's chapter lists
 * or from a lesson catalog (DiscoverDetailActivity's tab); a tap on a chapter opens or closes it.
 * The playing video is shown in green; while showFirstIcon is set (lesson not bought) trial videos
 * carry a "试看" mark.
 */
public class RecordLessonChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read only by the record-video branch of convert. Because the field is public, assigning it
     * directly skips the redraw that the setter performs.
     */
    public boolean showFirstIcon;
    /**
     * Starts at -1, so no video is green until the setter is called, unless a video actually has
     * id -1.
     */
    public int selectedVideoId = -1;

    public RecordLessonChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child3);
    }

    public void setShowFirstIcon(boolean showFirstIcon) {
        this.showFirstIcon = showFirstIcon;
        notifyDataSetChanged();
    }

    public void setSelectedVideoId(int selectedVideoId) {
        this.selectedVideoId = selectedVideoId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The listener is set again on every bind, replacing the one a recycled header view held
        // for an earlier chapter.
        if (item instanceof IExpandable) {
            final IExpandable chapter = (IExpandable) item;
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, as rows above may have expanded or collapsed.
                    int pos = helper.getAdapterPosition();
                    if (chapter.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }
            });
        }
        if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
            RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) item;
            // The arrow reflects the expanded state at bind time: ic_curriculum15 when open,
            // ic_curriculum14 when closed. It only changes when this header row is rebound.
            helper.setText(R.id.header_name, chapter.getName())
                    .setImageResource(R.id.arrow, chapter.isExpanded() ? R.mipmap.ic_curriculum15 : R.mipmap.ic_curriculum14);
        } else if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
            LessonCatalogEntity.LessonInfo.LessonCatalogInfo chapter = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
            helper.setText(R.id.header_name, chapter.getName())
                    .setImageResource(R.id.arrow, chapter.isExpanded() ? R.mipmap.ic_curriculum15 : R.mipmap.ic_curriculum14);
        } else if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
            // Catalog videos set only the name and an empty info text, so a recycled row cannot
            // show a leftover trial mark.
            helper.setText(R.id.video_name, ((LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item).getVideo_name())
                    .setText(R.id.video_info, "");
        } else if (item instanceof RecordLessonVideoEntity.VideoInfo) {
            RecordLessonVideoEntity.VideoInfo video = (RecordLessonVideoEntity.VideoInfo) item;
            // The id is a boxed number, so it is null-checked before the comparison unboxes it.
            // Example: id 42 with selectedVideoId 42 is green; id 7 or a null id is black.
            boolean selected = video.getId() != null && video.getId() == selectedVideoId;
            helper.setText(R.id.video_name, video.getVideo_name())
                    .setText(R.id.video_info, showFirstIcon && video.getProbation() == 1 ? "试看" : "")
                    .setTextColor(R.id.video_name, mContext.getResources().getColor(selected ? R.color.text_green : R.color.text_black));
        }
    }
}
