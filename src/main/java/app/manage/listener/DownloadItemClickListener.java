/*
 * In manage mode, toggles the selection of a tapped download entry in the activity's map, keyed by
 * the entry's path, and hands the updated map to the adapter for display.
 */
package app.manage.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.activity.DownloadManagerActivity;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;

import app.common.Logger;

public class DownloadItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DownloadManagerActivity activity;

    public DownloadItemClickListener(DownloadManagerActivity downloadManagerActivity) {
        this.activity = downloadManagerActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps do nothing unless the manage checkbox is checked, and items that are not a
        // DownloadDto are ignored.
        if (activity.manageCB.isChecked()) {
            if (activity.downloadItems.get(position) instanceof DownloadDto) {
                DownloadDto dto = (DownloadDto) activity.downloadItems.get(position);
                CustomDownloadInfo downloadInfo;
                // The first tap creates a selected entry and later taps flip it, so tapping twice
                // leaves the path in the map with select false.
                if (!activity.downloadInfoMap.containsKey(dto.getPath())) {
                    // 首次选择
                    downloadInfo = new CustomDownloadInfo();
                    downloadInfo.setSelect(true);
                } else {
                    // 选中/取消
                    downloadInfo = activity.downloadInfoMap.get(dto.getPath());
                    downloadInfo.setSelect(!downloadInfo.isSelect());
                }
                // The put is needed for a new entry; for an existing entry it stores the same
                // object again.
                activity.downloadInfoMap.put(dto.getPath(), downloadInfo);
                Logger.log("选择列表=" + activity.downloadInfoMap);
                activity.downloadAdapter.setDownloadInfos(activity.downloadInfoMap);
            }
        }
    }
}
