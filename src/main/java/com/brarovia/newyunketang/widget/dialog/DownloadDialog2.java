/*
 * A bottom download dialog for recorded lessons. The caller fills recordLessons through
 * setRecordLessons, and a DownloadDialog2Adapter built on that same list shows chapters and videos
 * and keeps the checked ids. initWidget starts DownloadService, reads the lesson from the
 * arguments, prepares the list and registers with Aria, whose callbacks reach downloadRunning. The
 * select-all toggle and row taps change the checked ids and refresh the count label. The download
 * button first looks for checked videos with an unfinished record and asks before it reloads them,
 * then broadcasts the decrypted URLs and saves the records and the lesson.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity.VideoInfo;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.widget.dialog.adapter.DownloadDialog2Adapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;


import app.base.BaseDialog;
import app.common.Logger;
import app.store.BaseLessonInfoStore;
import app.store.DownloadDtoStore;
import app.local.store.LocalVideoUtils;

import d.v.AppHelper;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 描述：下载弹窗
 */
public class DownloadDialog2 extends BaseDialog {


    /**
     * Argument key under which the caller puts a Parcelable BaseLessonInfo; initInfo reads it.
     */
    public static String EXTRA_LESSON_INFO = "DownloadDialog2_EXTRA_LESSON_INFO";

    /**
     * Gives the title and id stored in each download record, and is saved itself after a download.
     */
    public BaseLessonInfo lessonInfo;

    /**
     * 显示录播课程列表
     */
    public final ArrayList<MultiItemEntity> recordLessons = new ArrayList<>();

    public RecyclerView recyclerView;
    public TextView selectedCountTV;

    /**
     * Built on recordLessons itself, so adapter positions index recordLessons directly.
     */
    public DownloadDialog2Adapter downloadAdapter = new DownloadDialog2Adapter(recordLessons);

    /**
     * 设置录播课程列表
     */
    public void setRecordLessons(Collection<MultiItemEntity> lessons) {
        // Refilled in place rather than replaced, so the adapter, which holds this same list, sees
        // the new rows; no adapter notification is sent here.
        if (recordLessons.size() > 0) recordLessons.clear();
        recordLessons.addAll(lessons);
    }


    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_download;
    }

    @Override
    public Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    public Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight() {
        return Math.round(ScreenUtils.getScreenHeight() * 0.6f);
    }

    @Override
    public void initWidget() {

        // 开启下载服务
        getActivity().startService(new Intent(getContext(), DownloadService.class));

        // 初始化基本信息
        initInfo();

        // 初始化RecyclerView
        initRecycler();

        // 注册Aria下载监听
        Aria.download(this).register();
    }

    /**
     * 初始化基本信息
     */
    private void initInfo() {
        // getArguments() is dereferenced directly, so arguments must be set before the dialog is
        // shown.
        lessonInfo = getArguments().getParcelable(EXTRA_LESSON_INFO);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(downloadAdapter);

        // Runs from the end because collapsing a chapter removes the rows after it; going
        // backwards keeps the lower indices still to be visited valid. expandAll then reopens
        // every chapter.
        for (int i = downloadAdapter.getData().size() - 1; i >= 0; i--) {
            if (downloadAdapter.getData().get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                downloadAdapter.collapse(i);
            }
        }

        downloadAdapter.expandAll();

        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only video rows (type 1) toggle; header taps are ignored.
                if (adapter.getItemViewType(position) != 1) return;
                VideoInfo videoInfo = (VideoInfo) recordLessons.get(position);
                SparseBooleanArray downloadArray = downloadAdapter.getCheckedItems();
                int key = videoInfo.getId();
                Logger.log(downloadArray.size(), downloadArray.get(key));
                // Flips the video's checked state; a missing id reads as false, so the first tap
                // checks it.
                downloadAdapter.setChecked(key, !downloadArray.get(key), position);
                setSelectedCountTV();
            }
        });
    }

    /**
     * 设置已选录播视频数量文字
     */
    private void setSelectedCountTV() {
        // The label shows the number of entries in the adapter's checked map; with none it is
        // hidden and its text reset to 0.
        SparseBooleanArray downloadArray = downloadAdapter.getCheckedItems();
        if (downloadArray.size() > 0) {
            selectedCountTV.setVisibility(View.VISIBLE);
            selectedCountTV.setText(getString(R.string.select_video_count_format, downloadArray.size()));
        } else {
            selectedCountTV.setVisibility(View.GONE);
            selectedCountTV.setText(getString(R.string.select_video_count_format, 0));
        }
    }

    /**
     * 下载进行中，显示下载进度
     *
     * @param downloadTask 下载任务
     */
    public void downloadRunning(DownloadTask downloadTask) {
        // Compares AppHelper.getUrlKey of the task key with that of each video's decrypted URL.
        // Every matching row gets the task, together with its video id and position, since the
        // loop doesn't stop at the first match.
        String key = downloadTask.getKey();
        for (int i = 0; i < recordLessons.size(); i++) {
            MultiItemEntity videoEntity = recordLessons.get(i);
            if (videoEntity instanceof VideoInfo) {
                VideoInfo videoInfo = (VideoInfo) videoEntity;
                String url = LocalVideoUtils.decryptRecordUrl(videoInfo);
                url = AppHelper.getUrlKey(url);
                if (AppHelper.getUrlKey(key).equals(url)) {
                    downloadAdapter.putTask(videoInfo.getId(), downloadTask, i);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the dialog is torn down so that Aria stops calling it.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 全选状态改变
     *
     * @param buttonView check
     * @param isChecked  是否选中
     */
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Select-all applies the toggle to the adapter, then the count label is redrawn.
        downloadAdapter.selectAll(isChecked);
        setSelectedCountTV();
    }


    /**
     * 确认下载
     */
    public void onClick(View view) {
        // Only the download button is bound to this handler.
        if (view.getId() == R.id.download) {
            checkDownloadingVideo();
        }
    }

    /**
     * Walks each key of the checked map and finds its video; a stored record under the same URL
     * key whose getCompete is false counts as a download in progress.
     */
    private void checkDownloadingVideo() {
        SparseBooleanArray downloadArray = downloadAdapter.getCheckedItems();
        Logger.log("downloadArray:" + downloadArray);
        boolean hasDownloading = false;
        for (int i = 0; i < downloadArray.size(); i++) {
            int id = downloadArray.keyAt(i);

            for (MultiItemEntity videoEntity : recordLessons) {
                if (!(videoEntity instanceof VideoInfo)) continue;
                VideoInfo videoInfo = (VideoInfo) videoEntity;
                if (id != videoInfo.getId()) continue;
                String url = LocalVideoUtils.decryptRecordUrl(videoInfo);
                url = AppHelper.getUrlKey(url);
                if (DownloadDtoStore.getInstance().getDownloadDto(url) != null &&
                        !DownloadDtoStore.getInstance().getDownloadDto(url).getCompete()) {
                    hasDownloading = true;
                    // Leaves only the inner loop; the flag stays set while the remaining ids are
                    // checked.
                    break;
                }
            }
        }
        if (hasDownloading) {
            // With a download in progress, download runs only if the user confirms in the tips
            // dialog.
            showTipsDialog();
            return;
        }

        download();
    }

    private void download() {

        SparseBooleanArray downloadArray = downloadAdapter.getCheckedItems();
        // An empty checked map stops here with a toast asking to select videos.
        if (downloadArray.size() == 0) {
            Toast toast = Toast.makeText(getContext().getApplicationContext(), "请选择要下载的视频", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<VideoInfo> downloadVideos = new ArrayList<>();

        for (int i = 0; i < downloadArray.size(); i++) {
            int key = downloadArray.keyAt(i);
            for (int j = 0; j < recordLessons.size(); j++) {
                if (!(recordLessons.get(j) instanceof VideoInfo)) continue;
                VideoInfo videoInfo = (VideoInfo) recordLessons.get(j);
                if (videoInfo.getId() != key) continue;

                try {
                    // The clone gets the decrypted URL so the list entity keeps its own URL.
                    VideoInfo videoInfoClone = videoInfo.clone();
                    String url = LocalVideoUtils.decryptRecordUrl(videoInfo);
                    if (TextUtils.isEmpty(url)) {
                        // A failed URL only skips that video; the toast ends in 1 when the raw URL
                        // was empty and 2 when it was set but could not be decrypted.
                        Toast.makeText(getContext().getApplicationContext(), videoInfo.getVideo_name() + "  url解析失败：" + (TextUtils.isEmpty(videoInfo.getUrl()) ? 1 : 2), Toast.LENGTH_SHORT).show();
                    } else {
                        videoInfoClone.setUrl(url);
                        urls.add(url);
                        downloadVideos.add(videoInfoClone);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

            }
        }

        Logger.log("链接=" + urls);
        Intent downloadIntent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
        downloadIntent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
        //使用Localbroadcast发送广播启动下载
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(downloadIntent);

        // 插入数据库，保存下载记录
        for (VideoInfo videoInfo : downloadVideos) {
            // Keyed by AppHelper.getUrlKey of the decrypted URL, the same key
            // checkDownloadingVideo and downloadRunning use; false marks it unfinished, and
            // lessonInfo.getId ties it to the lesson.
            DownloadDto downloadDto = new DownloadDto(AppHelper.getUrlKey(videoInfo.getUrl()), videoInfo.getUrl(), false, lessonInfo.getVideo_title(), videoInfo.getVideo_name(), "", videoInfo.getSize(), lessonInfo.getId(), "");
            DownloadDtoStore.getInstance().daoSession.insertOrReplace(downloadDto);
        }
        // The lesson is stored as well, by insertOrReplace, so records that carry its id have a
        // lesson to match.
        BaseLessonInfoStore.getInstance().daoSession.getBaseLessonInfoDao().insertOrReplace(lessonInfo);

    }

    private void showTipsDialog() {
        // The message and title go in by the argument keys the choice dialog reads; confirming
        // reruns download, and cancelling does nothing.
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_MSG", "选中了包含正在下载中的视频，是否重新下载？");
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.show(getFragmentManager(), "multiChoice");
        multiChoiceDialog.listener = new MultiChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                download();
            }

            @Override
            public void onCancel() {

            }
        };
    }
}
