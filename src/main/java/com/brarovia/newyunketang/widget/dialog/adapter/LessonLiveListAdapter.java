/*
 * Lists live videos by title and marks the one whose id equals selectedId with an icon and the
 * selected state. setSelectedId rebinds every row, since the old and new selected positions are
 * not tracked. The default of -1 marks no row unless an item has that id.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class LessonLiveListAdapter extends BaseQuickAdapter<LiveVideosEntity.LiveVideoInfo, BaseViewHolder> {
    public int selectedId = -1;

    public LessonLiveListAdapter() {
        super(R.layout.item_lesson_list_video);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo item) {
        int videoId = item.getId();
        helper.setText(R.id.video_name, item.getTitle());
        // Both branches set the icon and the selection, so a recycled holder never keeps the
        // previous row's mark.
        if (selectedId == videoId) {
            helper.setVisible(R.id.video_icon, true)
                    .itemView.setSelected(true);
        } else {
            helper.setVisible(R.id.video_icon, false)
                    .itemView.setSelected(false);
        }
    }
}
