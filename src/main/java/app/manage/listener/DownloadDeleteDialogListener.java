/*
 * When the delete dialog is confirmed, removes every download whose entry in the activity's
 * selection map is marked selected, then reloads the list.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.DownloadManagerActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;

import java.util.Map;
import java.util.Set;

import app.store.DownloadDtoStore;

public class DownloadDeleteDialogListener implements MultiChoiceDialog.ChoiceListener {
    public final DownloadManagerActivity activity;

    public DownloadDeleteDialogListener(DownloadManagerActivity downloadManagerActivity) {
        this.activity = downloadManagerActivity;
    }

    @Override
    public void onConfirm() {
        Set<Map.Entry<String, CustomDownloadInfo>> entries = activity.downloadInfoMap.entrySet();
        for (Map.Entry<String, CustomDownloadInfo> entry : entries) {
            CustomDownloadInfo downloadInfo = entry.getValue();
            // Map keys are download paths, as the item click listener stores them. Entries toggled
            // back off stay in the map with select false and are skipped here.
            if (downloadInfo.isSelect()) {
                // 删除
                String key = entry.getKey();
                DownloadDto downloadDto = DownloadDtoStore.getInstance().getDownloadDto(key);
                activity.deleteFile(downloadDto);
            }
        }
        // The reload runs once, after all deletions; the selection map itself is not cleared here.
        activity.loadData();
        // 删除文件，更新列表
    }

    @Override
    public void onCancel() {

    }
}
