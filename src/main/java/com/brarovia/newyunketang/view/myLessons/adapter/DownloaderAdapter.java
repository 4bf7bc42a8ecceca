/*
 * Shows downloaded lessons as expandable groups: each parent row is a lesson, and its child rows
 * are its download entries. A child row first paints a baseline from its stored entry. It then
 * overrides that from a live download task that updateTask caches in tasks under the entry's key.
 * Selection flags live in selectedStates and are set through setItemSelected or selectAll.
 * editMode, switched by setEditMode, swaps each child's state icon for a check box, and tapping a
 * parent keeps at most one group expanded.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.view.View;
import android.widget.ImageView;

import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;

import com.bumptech.glide.Glide;
import d.v.AppHelper;

import app.common.Logger;

import java.util.HashMap;
import java.util.List;

public class DownloaderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * When true, child rows show a check box instead of the state icon; setEditMode changes it and
     * rebinds every row.
     */
    public boolean editMode = false;
    /**
     * Latest download task per entry key, filled by updateTask and read when a child row is bound;
     * entries are replaced but never removed here.
     */
    public HashMap<String, DownloadTask> tasks = new HashMap<>();
    /**
     * Selection flag per entry key; a key with no entry counts as unselected when a child row is
     * bound.
     */
    public HashMap<String, Boolean> selectedStates = new HashMap<>();


    public DownloaderAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_download_parent);
        addItemType(1, R.layout.item_download_child);
    }

    /**
     * 获取选中的item列表
     */
    public HashMap<String, Boolean> getSelectedStates() {
        return selectedStates;
    }

    /**
     * 全选
     */
    public void selectAll(boolean selected) {
        // Assumes each parent's children sit right after it in mData, so a child's row is taken as
        // parent index plus child index plus one. With a parent at 2 and two children, rows 3 and
        // 4 are refreshed, and a position past the end falls back to row 0. Parents without sub
        // items are skipped.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof BaseLessonInfo) {
                List<DownloadDto> downloadDtos = ((BaseLessonInfo) mData.get(i)).getSubItems();
                if (downloadDtos == null) {
                    continue;
                }
                for (int i1 = 0; i1 < downloadDtos.size(); i1++) {
                    //设置选中
                    DownloadDto downloadDto = downloadDtos.get(i1);
                    // The selection key here comes from a single getUrlKey call on the entry's
                    // path.
                    String path = AppHelper.getUrlKey(downloadDto.getPath());
                    int position = i + i1 + 1;
                    if (position > mData.size() - 1) {
                        position = 0;
                    }
                    setItemSelected(path, selected, position);
                }
            }
        }
    }

    public void updateTask(DownloadTask task) {
        // The task key goes through getUrlKey twice. The resulting value is compared against each
        // entry's raw path and also used as the cache key.
        String path = AppHelper.getUrlKey(AppHelper.getUrlKey(task.getKey()));
        // If no child matches, position stays 0 and the first row is refreshed instead.
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof DownloadDto) {
                if (((DownloadDto) mData.get(i)).getPath().equals(path)) {
                    position = i;
                    break;
                }
            }
        }
        // The task is cached before notifying, so the rebind of the row finds it in tasks.
        tasks.put(path, task);
        Logger.log("更新：" + position);
        notifyItemChanged(position);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because every child row's check box and state icon depend on
        // editMode.
        notifyDataSetChanged();

    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        String path;
        boolean isSelect;
        // View type 0 is a lesson parent and 1 a download child, matching the layouts registered
        // in the constructor. The instanceof checks skip an entity whose type and class disagree.
        switch (holder.getItemViewType()) {
            case 0:
                if (multiItemEntity instanceof BaseLessonInfo) {
                    BaseLessonInfo downloadInfo = (BaseLessonInfo) multiItemEntity;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than bind time, since
                            // expanding and collapsing shift rows.
                            int adapterPosition = holder.getAdapterPosition();
                            if (downloadInfo.isExpanded()) {
                                collapse(adapterPosition);
                            } else {
                                // Before expanding, every other row is collapsed. The parent's
                                // position is read again after each collapse because closing a
                                // group above it moves it up.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != adapterPosition) {
                                        collapse(i);
                                        adapterPosition = holder.getAdapterPosition();
                                    }
                                }
                                expand(adapterPosition);
                            }
                        }
                    });
                    // The arrow icon follows the current expanded state, and the count shown is
                    // the size of getDownloadInfos.
                    holder.setImageResource(R.id.arrow, downloadInfo.isExpanded() ? R.mipmap.kcnr_ic21
                            : R.mipmap.kcnr_ic20)
                            .setText(R.id.lesson_name, downloadInfo.getVideo_title())
                            .setText(R.id.lesson_count,
                                    mContext.getString(R.string.download_count_format, downloadInfo.getDownloadInfos().size()));
                    Glide.with(mContext).load(downloadInfo.getCover()).placeholder(R.mipmap.img_avatar05).into((ImageView) holder.getView(R.id.cover));
                }
                break;
            case 1:
                if (multiItemEntity instanceof DownloadDto) {
                    DownloadDto downloadInfo = (DownloadDto) multiItemEntity;
                    // Entry key: the stored path passed through getUrlKey twice, used to look up
                    // both the live task and the selection flag.
                    path = AppHelper.getUrlKey(AppHelper.getUrlKey(downloadInfo.getPath()));
                    // In edit mode the check box is shown and the state icon removed; outside edit
                    // mode it is the reverse.
                    holder.setGone(R.id.check_box,editMode)
                            .setGone(R.id.state_speed_pic,!editMode).setText(R.id.video_name, downloadInfo.getVideoName())
                            .setImageResource(R.id.state_speed_pic,R.mipmap.kcnr_ic22);

                    // Baseline from the stored entry: a completed entry shows its full size twice
                    // at 100 percent and stays enabled. Anything else shows zero of its size at 0
                    // percent as paused, with the row disabled.
                    if (downloadInfo.isCompete()) {
                        holder.setText(R.id.state_speed_name, "下载完成")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                        CommonUtil.formatFileSize(downloadInfo.getSize()), CommonUtil.formatFileSize(downloadInfo.getSize())))
                                .setProgress(R.id.progress_bar, 100)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray)).itemView.setEnabled(true);
                    } else {
                        holder.setText(R.id.state_speed_name, "已暂停")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                        CommonUtil.formatFileSize(0), CommonUtil.formatFileSize(downloadInfo.getSize())))
                                .setProgress(R.id.progress_bar, 0)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray)).itemView.setEnabled(false);
                    }

                    // A cached task overrides the baseline by state, each using the task's own
                    // progress: failed shows blank status text with red sizes, stopped shows
                    // paused, running shows speed and complete shows done. Any other state leaves
                    // the baseline as it was.
                    DownloadTask task = tasks.get(path);
                    if (task != null) {
                        Logger.log("开始更新：" + holder.getAdapterPosition());
                        switch (task.getEntity().getState()) {
                            case IEntity.STATE_FAIL:
                                holder.setText(R.id.state_speed_name, "")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, task.getConvertCurrentProgress().toUpperCase(),
                                                task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_red)).itemView.setEnabled(false);
                                break;
                            case IEntity.STATE_STOP:
                                holder.setText(R.id.state_speed_name, "已暂停")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, task.getConvertCurrentProgress().toUpperCase(),
                                                task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .setTextColor(R.id.state_speed_name, mContext.getResources().getColor(R.color.text_gray)).itemView.setEnabled(false);
                                break;
                            case IEntity.STATE_RUNNING:
                                // Speed falls back to 0k when absent. Otherwise it is upper-cased
                                // and every S lowered, so 1.2mb/s becomes 1.2MB/s.
                                holder.setText(R.id.state_speed_name,
                                        task.getConvertSpeed() == null ? "0k" : task.getConvertSpeed().toUpperCase().replace("S", "s"))
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray)).itemView.setEnabled(true);
                                break;
                            case IEntity.STATE_COMPLETE:
                                holder.setText(R.id.state_speed_name, "下载完成")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, task.getConvertCurrentProgress().toUpperCase(),
                                                task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray)).itemView.setEnabled(true);
                                break;
                        }
                    }
                    // A missing flag counts as unselected, and the result is applied through the
                    // row view's selected state.
                    isSelect = selectedStates.get(path) == null ? false : selectedStates.get(path);
                    holder.itemView.setSelected(isSelect);
                }
                break;
        }
    }

    /**
     * 设置某个item是否选中
     */
    public void setItemSelected(String key, boolean isSelected, int position) {
        // Stores the flag under the key and rebinds only the given row, so a wrong position leaves
        // the shown selection stale until that row is bound again.
        selectedStates.put(key, isSelected);
        notifyItemChanged(position);
    }
}
