/*
 * Toggles whether a video row is selected for download when it is tapped in the download dialog's
 * list. The tapped entity is read from the dialog's catalogItems at the clicked position, and only
 * video entries are handled. The video URL is decrypted and its query string dropped. An empty
 * result or a URL not ending in ".vep" only shows a toast. Otherwise the video's flag in the
 * dialog's selectedFids is flipped and that one row is redrawn.
 */
package app.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog;

import app.common.Logger;
import app.local.store.LocalVideoUtils;

public class DownloadItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DownloadDialog dialog;

    public DownloadItemClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity dto = dialog.catalogItems.get(position);
        if (dto instanceof VideoInfo) {
            VideoInfo videoInfo = (VideoInfo) dto;
            // Keeps the text before the first '?', e.g. "a/b.vep?t=1" becomes "a/b.vep"; a string
            // that is empty or starts with '?' yields "", which the check below catches.
            String url = LocalVideoUtils.decryptCatalogVideoUrl(videoInfo).split("\\?")[0];
            if(TextUtils.isEmpty(url)) {
                Toast.makeText(dialog.getContext().getApplicationContext(), "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }

            Logger.log("下载的链接" + url);
            if(url.endsWith(".vep")) {
                // The stored flag is negated directly, so this fid is expected to already have an
                // entry in selectedFids.
                dialog.selectedFids.put(videoInfo.getFid(), !dialog.selectedFids.get(videoInfo.getFid()));
                // Rebinds only this row so its checkbox shows the new state.
                adapter.notifyItemChanged(position);
            } else {
                Toast.makeText(dialog.getContext().getApplicationContext(), "当前文件不支持下载", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
