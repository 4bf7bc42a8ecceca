/*
 * Handles taps on a lesson catalog row's download control. It first checks the activity's
 * authorization info and network state, then resolves the tapped video's URL. If a record for that
 * URL already exists it stops; otherwise it broadcasts a download request and stores a
 * DownloadDto. It reads shared state from LessonCatalogActivity (authInfo, preferences,
 * catalogItems, json, title, loadingDialog), so the activity must have filled these before a tap
 * arrives.
 */
package app.lesson.catalog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity.LessonInfo.LessonCatalogInfo;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;


import app.common.Logger;
import app.local.store.LocalVideoUtils;
import app.store.DownloadDtoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The position it receives indexes both activity.catalogItems and the adapter, so that list and
 * the adapter's rows must stay in the same order.
 */
public class DownloadClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final LessonCatalogActivity activity;

    public DownloadClickListener(LessonCatalogActivity LessonCatalogActivity) {
        this.activity = LessonCatalogActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every other child view in the row is ignored; only the view with id download goes on.
        if (view.getId() != R.id.download) {
            return;
        }
        Logger.log("下载="+activity.authInfo.getDownload());
        // An overproof value of 1 blocks downloads before any other check, using a dialog with no
        // listener rather than a toast.
        if (activity.authInfo.getOverproof() == 1) {
            activity.showMultiChoiceDialog("提示", "该网校服务器流量额度已经耗尽请联系网校负责人。", null);
            return;
        }
        // A download flag of 0 disables downloading; any other value passes.
        if (activity.authInfo.getDownload() == 0) {
            Toast.makeText(activity.getApplicationContext(), "当前文件暂未提供下载功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // When connected but not on Wi-Fi and the stored mobile-download flag is false or absent,
        // the user is asked to enable it and this tap is dropped. Confirming only saves the flag,
        // so the user must tap again. With no connection at all this block is skipped and the
        // download is still queued.
        if (NetworkUtils.isConnected()) {
            if (!NetworkUtils.isWifiConnected()) {
                if (!activity.preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false)) {
                    activity.showMultiChoiceDialog(activity.getResources().getString(android.R.string.dialog_alert_title), "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的下载功能？", new MultiChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            // commit() writes the flag to disk synchronously on the calling
                            // thread.
                            activity.preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", true).commit();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                    return;
                }
            }
        }
        // Only VideoInfo rows can be downloaded; taps on any other catalog entry fall through with
        // no effect.
        MultiItemEntity multiItemEntity = activity.catalogItems.get(position);
        if (multiItemEntity instanceof LessonCatalogInfo.VideoInfo) {
            LessonCatalogInfo.VideoInfo videoInfo = ((LessonCatalogInfo.VideoInfo) multiItemEntity);
            // The URL comes from encrypt info built from the video and the activity's json. An
            // empty or null result counts as a parse failure: the loading dialog is dismissed and
            // the catalog is reloaded.
            String url = LocalVideoUtils.buildEncryptInfo(videoInfo, activity.json).getUrl();
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(activity, "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
                activity.loadData();
                return;
            }
            if (!url.split("\\?")[0].endsWith(".vep")) {
                Toast.makeText(activity.getApplicationContext(), "当前文件不提供下载功能", Toast.LENGTH_SHORT).show();
                return;
            }
            // Linear scan over every stored record comparing paths; a match on any record counts
            // as already downloaded, whether or not its download has finished.
            boolean isContains = false;
            List<DownloadDto> dtos = DownloadDtoStore.getInstance()
                    .getAllDownloadDtos();
            for (DownloadDto dto : dtos) {
                if (dto.getPath().equals(url.split("\\?")[0])) {
                    isContains = true;
                }
            }
            if (isContains) {
                Toast.makeText(activity.getApplicationContext(), "当前视频已下载",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The request goes through LocalBroadcastManager, so only receivers registered in
                // this process for this action get it. The list carries the full URL, query
                // included.
                Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
                ArrayList<String> strings = new ArrayList<String>();
                strings.add(url);
                intent.putStringArrayListExtra(
                        "DownloadService_EXTRA_DOWNLOAD_URL", strings);
                LocalBroadcastManager.getInstance(activity)
                        .sendBroadcast(intent);

                // The record uses the query-free path, matching the duplicate check above, and
                // keeps the full URL as downloadPath; compete starts false.
                DownloadDto dto = new DownloadDto();
                dto.setPath(url.split("\\?")[0]);
                dto.setDownloadPath(url);
                dto.setCompete(false);
				dto.setVideoName(videoInfo.getVideo_name());
                dto.setLessonName(activity.title);
                dto.setSize(videoInfo.getSize());
                // insertOrReplace overwrites a row with the same key instead of failing.
                DownloadDtoStore.getInstance().daoSession.insertOrReplace(dto);
                Toast.makeText(activity.getApplicationContext(), "添加下载成功",
                        Toast.LENGTH_SHORT).show();
                // Rebinds only the tapped row once the record is stored.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
