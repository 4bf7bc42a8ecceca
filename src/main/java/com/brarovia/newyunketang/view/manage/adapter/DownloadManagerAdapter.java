/*
 * Shows downloaded or queued videos as an expandable list of course headers, each followed by its
 * video rows. View type 0 is a VirtualLessonDto header that toggles expand or collapse on tap.
 * View type 1 is a DownloadDto row whose progress, icon and size come from the matching
 * CustomDownloadInfo in downloadInfos, looked up by the video's path. Callers must supply that map
 * through setDownloadInfos before rows bind, and setEditMode switches every row's checkbox on or
 * off. Both setters rebind the whole list.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.text.format.Formatter;
import android.view.View;

import com.arialyy.aria.core.task.AbsTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class DownloadManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * When true, each video row shows its checkbox.
         */
        public boolean editMode = false;

        /**
         * Keyed by DownloadDto path. Every video row bound in convert needs an entry here, because
         * the lookup result is used without a null check.
         */
        public HashMap<String, CustomDownloadInfo> downloadInfos = new HashMap<String, CustomDownloadInfo>();

        public DownloadManagerAdapter(List<MultiItemEntity> list) {
            super(list);
            // The view type numbers must match the values the entities report as their item type.
            // The switch in convert relies on 0 for headers and 1 for videos.
            addItemType(0,R.layout.item_catalog_header);
            addItemType(1,R.layout.item_download_manager);
        }

    @Override
        public void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()){
            case 0:
                if (item instanceof VirtualLessonDto){

                    final VirtualLessonDto lesson = (VirtualLessonDto) item;

                    // The position is read at click time, not bind time, because expanding or
                    // collapsing shifts the positions of the rows below.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lesson.isExpanded()){
                                collapse(helper.getAdapterPosition());
                            }else{
                                expand(helper.getAdapterPosition());
                            }
                        }
                    });

                    helper.setText(R.id.header_name,lesson.getName());
                }
                break;

            case 1:
                if (item instanceof DownloadDto){

                    final DownloadDto downloadEntity = (DownloadDto) item;

                    helper.setText(R.id.video_name, downloadEntity.getVideoName())
                            .setText(R.id.time, mContext.getString(R.string.video_time_format, ""))
                            .setVisible(R.id.checkbox,editMode);


                    helper.itemView.setSelected(downloadInfos.get(downloadEntity.getPath()).isSelect());
                    final AbsTask downloadTask = downloadInfos.get(downloadEntity.getPath()).getDownloadTask();
                    // Rows not yet complete show progress. Complete rows skip the download task
                    // and show only the full size and the complete marker.
                    if (!downloadEntity.getCompete()){//not complete
                        // With no task yet, the row shows zero progress, the first state icon and
                        // the total size alone.
                        if (null == downloadTask){
                            helper.setProgress(R.id.progress,0)
                                    .setImageResource(R.id.download_type, R.mipmap.ic_dhf52)
                                    .setText(R.id.current_size,Formatter.formatFileSize(mContext,downloadEntity.getSize()))
                                    .setVisible(R.id.progress,true)
                                    .setVisible(R.id.download_type,true)
                                    .setGone(R.id.complete,false);
                            }else{
                                // The downloaded size is estimated from the percentage. For a 200
                                // MB file at 25 percent, 200 × 25 / 100 gives 50 MB, shown against
                                // the 200 MB total.
                                helper.setProgress(R.id.progress, (int) downloadTask.getPercent())
                                        .setText(R.id.current_size,mContext.getString(R.string.video_size_format,
                                                Formatter.formatFileSize(mContext,downloadEntity.getSize() * downloadTask.getPercent() / 100),Formatter.formatFileSize(mContext,downloadEntity.getSize())))
                                        .setVisible(R.id.progress,true)
                                        .setVisible(R.id.download_type,true);
                            // Types 0 to 2 only change the state icon. Type 3 overrides the
                            // progress view already set above and displays the row like a
                            // completed download. Any other value keeps the first icon's slot
                            // unchanged.
                            switch (downloadInfos.get(downloadEntity.getPath()).getDownloadType()){
                                case 0:
                                    helper.setImageResource(R.id.download_type, R.mipmap.ic_dhf52)
                                            .setGone(R.id.complete,false);
                                    break;
                                case 1:
                                    helper.setImageResource(R.id.download_type,R.mipmap.ic_dhf51)
                                            .setGone(R.id.complete,false);
                                    break;
                                case 2:
                                    helper.setImageResource(R.id.download_type,R.mipmap.ic_dhf50)
                                            .setGone(R.id.complete,false);
                                    break;
                                case 3:
                                    helper.setText(R.id.current_size,Formatter.formatFileSize(mContext,downloadEntity.getSize()))
                                            .setVisible(R.id.progress,false)
                                            .setVisible(R.id.download_type,false)
                                            .setGone(R.id.complete,true);
                                    break;
                            }
                        }
                    } else {
                        helper.setText(R.id.current_size,Formatter.formatFileSize(mContext,downloadEntity.getSize()))
                                .setVisible(R.id.progress,false)
                                .setVisible(R.id.download_type,false)
                                .setGone(R.id.complete,true);
                    }




                }
                break;
        }

    }

    /**
     * A null map is ignored and keeps the current entries. Otherwise the mappings are copied into
     * the adapter's own map, replacing all old entries, before the list is rebound.
     */
    public void setDownloadInfos(HashMap<String, CustomDownloadInfo> infos){
        if (infos != null){
            if (downloadInfos.size() > 0){
                downloadInfos.clear();
            }
            downloadInfos.putAll(infos);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row so each checkbox picks up the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
