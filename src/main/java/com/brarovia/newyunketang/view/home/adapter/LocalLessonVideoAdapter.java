/*
 * Lists downloaded lessons as expandable groups: header rows are LocalLessonDto items that toggle
 * their videos, and child rows are LocalVideoDto items showing a name and a size in megabytes. The
 * size comes from a single Config owned by the adapter. NativeFile.getFileByte is called with that
 * Config for each bound video, and the size is read back from it. Taps on a video go to the
 * registered LocalLessonListener along with the row's current adapter position.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;


import java.util.ArrayList;

public class LocalLessonVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * This stays null until setClickListener is given a non-null listener.
     */
    public LocalLessonListener clickListener;
    /**
     * Shared by all rows and reused at each bind, so its size value is only meaningful right after
     * the getFileByte call for the row being bound.
     */
    public final Config config;

    public interface LocalLessonListener {
        void openLocalVideo(LocalVideoDto localVideo, int position);
    }

    public LocalLessonVideoAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        config = new Config();
        // These type numbers must match what the items report, because convert() switches on 0 and
        // 1 and binds nothing for an item of an unexpected class.
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child3);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:// 子标题
                if (item instanceof LocalLessonDto) {
                    final LocalLessonDto lesson = (LocalLessonDto) item;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lesson.isExpanded()) {
                                // The position is read at click time, because expanding or
                                // collapsing groups above this header moves it.
                                collapse(holder.getAdapterPosition());
                            } else {
                                expand(holder.getAdapterPosition());
                            }
                        }
                    });
                    holder.setText(R.id.header_name, lesson.getLessonName());
                }
                break;
            case 1:// 子目录
                if (item instanceof LocalVideoDto) {
                    final LocalVideoDto video = (LocalVideoDto) item;
                    // This must run before getVideoSize() below: it is given this video's path and
                    // the shared config, and the size shown is read from that config.
                    NativeFile.getFileByte(video.getPath(), config);
                    String videoName = video.getVideoName();
                    // Every .vep occurrence is removed, not only a trailing one: lesson.vep.vep
                    // becomes lesson, and a.vep.mp4 becomes a.mp4.
                    holder.setText(R.id.video_name, videoName.contains(".vep") ? videoName.replace(".vep", "") : videoName)
                            .setText(R.id.video_info, mContext.getString(R.string.video_info_format, "", config.getVideoSize() / 1024L / 1024.0F));

                    // A listener must be set before any click, or the
                    // call fails.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position passed is the one at tap time, which may differ from
                            // the bind-time position after groups expand or collapse.
                            clickListener.openLocalVideo(video, holder.getAdapterPosition());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Null is ignored, so this method cannot clear a listener once it is set.
     */
    public void setClickListener(LocalLessonListener listener) {
        if (listener != null) {
            clickListener = listener;
        }
    }
}
